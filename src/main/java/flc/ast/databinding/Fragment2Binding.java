/*
 * Binding for the video tab: six entry views, one per video tool from clipping to filter; the
 * constructor only passes the root on.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class Fragment2Binding extends ViewDataBinding {
    public View tvVideoClipping;
    public View tvVideoVariableSpeed;
    public View tvVideoText;
    public View tvVideoMosaic;
    public View tvVideoPlaybackInReverse;
    public View tvVideoFilter;

    public Fragment2Binding(View root) {
        super(root);
    }
}
