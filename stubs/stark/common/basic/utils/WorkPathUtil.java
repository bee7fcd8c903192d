// Stand-in for the vendor WorkPathUtil: a new output path in the app's work folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {
    private static int sCount;

    public static synchronized String generateVideoFilePath(String srcPath) {
        File dir = new File(Utils.getApp().getFilesDir(), "work");
        dir.mkdirs();
        String name = srcPath == null ? "" : new File(srcPath).getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? ".mp4" : name.substring(dot);
        File file;
        do {
            file = new File(dir, "video_" + System.currentTimeMillis() + "_" + (++sCount) + ext);
        } while (file.exists());
        return file.getPath();
    }
}
