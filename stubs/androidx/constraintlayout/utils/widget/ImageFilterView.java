// Stand-in for androidx ImageFilterView: a plain image view.
package androidx.constraintlayout.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * app:round and app:saturation are ignored here, unlike androidx, which applies them.
 */
public class ImageFilterView extends AppCompatImageView {
    public ImageFilterView(Context context) {
        super(context);
    }

    public ImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
