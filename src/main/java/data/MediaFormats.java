package data;

import java.util.HashMap;
import java.util.Map;

/**
 * Media types by upper-case file extension, numbered as Android's media file table: 21-25 are
 * videos, 31 and up pictures.
 */
public class MediaFormats {
    public static Map<String, FormatType> formats = new HashMap<>();

    static {
        add(21, "MP4");
        add(22, "M4V");
        add(23, "3GP", "3GPP");
        add(24, "3G2", "3GPP2");
        add(25, "WMV");
        add(31, "JPG", "JPEG");
        add(32, "GIF");
        add(33, "PNG");
        add(34, "BMP");
        add(36, "WEBP");
    }

    private static void add(int fileType, String... extensions) {
        for (String extension : extensions) {
            formats.put(extension, new FormatType(fileType));
        }
    }

    public static class FormatType {
        public int fileType;

        public FormatType(int fileType) {
            this.fileType = fileType;
        }
    }
}
