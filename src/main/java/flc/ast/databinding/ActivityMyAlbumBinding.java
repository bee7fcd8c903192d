/*
 * Binding for one album's screen: title bar, add button, album grid, and a bottom bar whose delete
 * and download views act on the current selection. The constructor only passes the root on.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

public class ActivityMyAlbumBinding extends ViewDataBinding {
    public ViewGroup eventContainer;
    public MyTitleView titleView;
    public View ivAddAlbum;
    public RecyclerView rvAlbum;
    public View tvDelete;
    public View tvDownload;
    public View bottomBar;

    public ActivityMyAlbumBinding(View root) {
        super(root);
    }
}
