/*
 * Binding for a picker cell that shows only a thumbnail, with no check mark.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

public class ItemSelect2Binding extends ViewDataBinding {
    public ImageView ivSelect2Img;

    public ItemSelect2Binding(View root) {
        super(root);
    }

    /**
     * Glide loads the entity's path straight into the image; the checked state is not shown.
     */
    public void setEntity(SelectMediaEntity entity) {
        Glide.with(getRoot().getContext()).load(entity.getPath()).into(ivSelect2Img);
    }
}
