// Stand-in for the picker's SelectMediaEntity: a media path and its checked state.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String mPath;
    private boolean mChecked;

    public SelectMediaEntity(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
