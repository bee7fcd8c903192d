/*
 * Binding for video playback: a title bar and a VideoView; the constructor only passes the root
 * on.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

public class ActivityPlayBinding extends ViewDataBinding {
    public MyTitleView titleView;
    public VideoView videoView;

    public ActivityPlayBinding(View root) {
        super(root);
    }
}
