/*
 * Binding for the album tab: a container, the new-album button and the album list; the constructor
 * only passes the root on.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class Fragment3Binding extends ViewDataBinding {
    public ViewGroup container;
    public LinearLayout llNewAlbum;
    public RecyclerView rvAlbum;

    public Fragment3Binding(View root) {
        super(root);
    }
}
