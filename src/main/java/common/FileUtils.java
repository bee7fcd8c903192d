/*
 * Static file helpers over java.io and java.nio: list a folder's children, delete, read an
 * extension, and copy into a folder created on demand. Failures mostly come back as return values
 * rather than exceptions: listFiles, deleteFile and getFile accept a null path, and copyFile turns
 * errors raised during the copy into false.
 */
package common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtils {

    /**
     * The direct children of a folder; an empty, mutable list when it is missing.
     */
    public static List<File> listFiles(String dirPath) {
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public static boolean deleteFile(String path) {
        File file = getFile(path);
        // A file that is already absent counts as deleted, so the result is false only for a null
        // path or a failed delete.
        return file != null && (!file.exists() || file.delete());
    }

    public static String getExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Only the text after the last dot is returned: "clip.tar.gz" gives "gz", while "README"
        // and "a." both give "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static File getFile(String path) {
        return path == null ? null : new File(path);
    }

    public static boolean copyFile(String src, String dest) {
        File destFile = new File(dest);
        try {
            // The result is ignored; if the folder can't be made, Files.copy throws and the method
            // returns false.
            createDirs(destFile.getParentFile());
            Files.copy(new File(src).toPath(), destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public static boolean createDirs(File dir) {
        // False for null, or when the path can't be made into a folder.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }
}
