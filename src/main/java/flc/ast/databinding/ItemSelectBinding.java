/*
 * Binding for a picker cell with a thumbnail, a check mark and an extra icon.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

import cszf.sajd.slojdvd.R;

public class ItemSelectBinding extends ViewDataBinding {
    public ImageView ivSelectImg;
    public ImageView ivSelectCheck;
    public ImageView ivIcon;

    public ItemSelectBinding(View root) {
        super(root);
    }

    /**
     * Glide loads the path into the thumbnail, and the mark shows xz when checked and xz2 when
     * not.
     */
    public void setEntity(SelectMediaEntity entity) {
        Glide.with(getRoot().getContext()).load(entity.getPath()).into(ivSelectImg);
        ivSelectCheck.setImageResource(entity.isChecked() ? R.drawable.xz : R.drawable.xz2);
    }

    /**
     * Single mode hides the mark with GONE; multi mode shows it.
     */
    public void setSingleMode(boolean singleMode) {
        ivSelectCheck.setVisibility(singleMode ? View.GONE : View.VISIBLE);
    }
}
