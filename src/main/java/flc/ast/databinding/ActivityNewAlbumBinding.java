/*
 * Binding for creating an album: title bar, a create button, a cover area with its image, and the
 * name field; the constructor only passes the root on.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

public class ActivityNewAlbumBinding extends ViewDataBinding {
    public MyTitleView titleView;
    public View tvNew;
    public View clCover;
    public ImageView ivCover;
    public EditText etAlbumName;

    public ActivityNewAlbumBinding(View root) {
        super(root);
    }
}
