// Stand-in for the bottom track library's clip track: draws the kept part of the clip as a bordered box.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ClipVideoTrackView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mDuration;
    private long mStart;
    private long mEnd;

    public ClipVideoTrackView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.WHITE);
    }

    void setClip(long duration, long start, long end) {
        mDuration = duration;
        mStart = start;
        mEnd = end;
        invalidate();
    }

    public void setBorderColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDuration <= 0) return;
        float w = getWidth();
        canvas.drawRect(w * mStart / mDuration + 2, 2, w * mEnd / mDuration - 2, getHeight() - 2, mPaint);
    }
}
