package common;

import com.blankj.utilcode.util.Utils;

public class AppPaths {

    /**
     * The app's own files folder; covers and albums live below it.
     */
    public static String getBasePath() {
        return Utils.getApp().getFilesDir().getPath();
    }
}
