package task;

import flc.ast.activity.MyAlbumActivity;

/**
 * Mode 0 asks for the storage permission and then saves the selection, mode 1 reloads the grid.
 */
public class AlbumSaveTask implements Runnable {
    private final MyAlbumActivity mActivity;
    private final int mMode;

    public AlbumSaveTask(MyAlbumActivity activity, int mode) {
        mActivity = activity;
        mMode = mode;
    }

    @Override
    public void run() {
        if (mMode == 0) {
            MyAlbumActivity.requestPermission(mActivity);
        } else {
            MyAlbumActivity.loadData(mActivity);
        }
    }
}
