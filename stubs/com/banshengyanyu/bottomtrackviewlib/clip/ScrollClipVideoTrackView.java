// Stand-in for the bottom track library's scrolling clip track: holds one ClipVideoTrackView.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

public class ScrollClipVideoTrackView extends FrameLayout {
    private final ClipVideoTrackView mTrackView;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackView = new ClipVideoTrackView(context);
        addView(mTrackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // One mode only (preview, clip), so the modes change nothing.
    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    public void setMode(TrackModel.ClipMode mode) {
    }

    // Nothing here shows a clip's frames, so the clip changes nothing.
    public void setClipVideo(String path, long duration, boolean showFrames, long start, long end, float speed) {
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return mTrackView;
    }
}
