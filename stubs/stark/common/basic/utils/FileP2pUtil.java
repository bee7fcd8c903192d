// Stand-in for the vendor FileP2pUtil: copies a private file into public Movies or Pictures.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileP2pUtil {

    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copy(path, Environment.DIRECTORY_MOVIES);
    }

    public static Uri copyPrivateImgToPublic(Context context, String path) {
        return copy(path, Environment.DIRECTORY_PICTURES);
    }

    private static Uri copy(String path, String type) {
        try {
            File src = new File(path);
            File dir = Environment.getExternalStoragePublicDirectory(type);
            dir.mkdirs();
            File dst = new File(dir, src.getName());
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Uri.fromFile(dst);
        } catch (Exception e) {
            return null;
        }
    }
}
