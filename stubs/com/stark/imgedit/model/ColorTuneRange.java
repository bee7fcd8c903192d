// Stand-in for the image editor's ColorTuneRange: the value range of each colour tune.
package com.stark.imgedit.model;

public enum ColorTuneRange {
    BRIGHTNESS(0, 2), SATURATION(0, 2), CONTRAST(-1, 1);

    private final float mMin;
    private final float mMax;

    ColorTuneRange(float min, float max) {
        mMin = min;
        mMax = max;
    }

    public float getMin() {
        return mMin;
    }

    public float getRange() {
        return mMax - mMin;
    }
}
