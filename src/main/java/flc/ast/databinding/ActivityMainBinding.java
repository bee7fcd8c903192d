/*
 * Binding for the main screen: three tab labels, the photo panel with its filter and adjust
 * entries, and a frame container. The constructor only passes the root on, so the fields start
 * null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class ActivityMainBinding extends ViewDataBinding {
    public TextView tvTabPhoto;
    public TextView tvTabVideo;
    public TextView tvTabAlbum;
    public LinearLayout llPhoto;
    public TextView tvPhotoFilter;
    public TextView tvPhotoAdjust;
    public FrameLayout flContainer;

    public ActivityMainBinding(View root) {
        super(root);
    }
}
