// Stand-in for the bottom track library's clip track: a plain view in the border colour.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.view.View;

public class ClipVideoTrackView extends View {

    public ClipVideoTrackView(Context context) {
        super(context);
    }

    public void setBorderColor(int color) {
        setBackgroundColor(color);
    }
}
