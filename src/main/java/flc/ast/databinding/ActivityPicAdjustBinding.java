/*
 * Binding for the picture adjust screen, with one label, icon and seek bar each for contrast,
 * brightness and saturation; the brightness bar is sbLight.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.view.MyTitleView;

public class ActivityPicAdjustBinding extends ViewDataBinding {
    public ViewGroup root;
    public MyTitleView titleView;
    public TextView tvContrast;
    public TextView tvBrightness;
    public TextView tvSaturation;
    public ImageView ivContrast;
    public ImageView ivBrightness;
    public ImageView ivSaturation;
    public SeekBar sbContrast;
    public SeekBar sbLight;
    public SeekBar sbSaturation;
    /**
     * Two zoomable views let the screen swap between the adjusted result and the source while
     * ivCompare is held.
     */
    public ImageViewTouch ivResult;
    public ImageViewTouch ivOrigin;
    public View ivCompare;

    public ActivityPicAdjustBinding(View root) {
        super(root);
    }
}
