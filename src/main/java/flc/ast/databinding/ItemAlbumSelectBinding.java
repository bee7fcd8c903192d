/*
 * Binding for one grid cell of album media, with a thumbnail and a check mark.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

import cszf.sajd.slojdvd.R;

public class ItemAlbumSelectBinding extends ViewDataBinding {
    public ImageView ivAlbumSelectImg;
    public ImageView ivAlbumSelectCheck;

    public ItemAlbumSelectBinding(View root) {
        super(root);
    }

    public void setEntity(SelectMediaEntity entity) {
        // Glide loads the entity's path into the thumbnail; the check image is xz when the entity
        // is checked and xz2 otherwise.
        Glide.with(getRoot().getContext()).load(entity.getPath()).into(ivAlbumSelectImg);
        ivAlbumSelectCheck.setImageResource(entity.isChecked() ? R.drawable.xz : R.drawable.xz2);
    }

    /**
     * GONE rather than INVISIBLE, so a cell that is not checkable keeps no room for the mark.
     */
    public void setCheckable(boolean checkable) {
        ivAlbumSelectCheck.setVisibility(checkable ? View.VISIBLE : View.GONE);
    }
}
