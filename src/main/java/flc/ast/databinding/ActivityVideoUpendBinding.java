/*
 * Binding for a video screen with title, video view, current and total time labels, play icon, the
 * tvInvert label and ivPlayFull; the constructor only passes the root on.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

public class ActivityVideoUpendBinding extends ViewDataBinding {
    public MyTitleView myTitle;
    public VideoView videoView;
    public TextView tvCurrentTime;
    public TextView tvTotalTime;
    public ImageView ivVideoPlay;
    public TextView tvInvert;
    public View ivPlayFull;

    public ActivityVideoUpendBinding(View root) {
        super(root);
    }
}
