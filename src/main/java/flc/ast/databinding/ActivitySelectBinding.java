/*
 * Binding for the media picker: a title bar and the list of selectable items; the constructor only
 * passes the root on.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

public class ActivitySelectBinding extends ViewDataBinding {
    public MyTitleView titleView;
    public RecyclerView rvSelect;

    public ActivitySelectBinding(View root) {
        super(root);
    }
}
