/*
 * Binding for the photo filter screen: root, title bar, a filter list and the picture view.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

public class ActivityPhotoFilterBinding extends ViewDataBinding {
    public ViewGroup root;
    public MyTitleView myTitle;
    public RecyclerView rvFilter;
    public ImageView ivPic;
    protected View.OnClickListener mClick;

    public ActivityPhotoFilterBinding(View root) {
        super(root);
    }

    /**
     * Only stores the listener in mClick; nothing in this class attaches it to a view.
     */
    public void setClick(View.OnClickListener click) {
        mClick = click;
    }
}
