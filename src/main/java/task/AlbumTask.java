/*
 * Runs one album action through the activity's static methods, chosen by the mode given at
 * construction.
 */
package task;

import flc.ast.activity.MyAlbumActivity;

/**
 * Mode 0 deletes the album's selection, mode 1 reloads the grid.
 */
public class AlbumTask implements Runnable {
    private final MyAlbumActivity mActivity;
    private final int mMode;

    public AlbumTask(MyAlbumActivity activity, int mode) {
        mActivity = activity;
        mMode = mode;
    }

    @Override
    public void run() {
        // Only 0 deletes; any other mode, not just 1, reloads.
        if (mMode == 0) {
            MyAlbumActivity.startDelete(mActivity);
        } else {
            MyAlbumActivity.loadData(mActivity);
        }
    }
}
