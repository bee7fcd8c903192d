package helper;

/**
 * Appends path parts to a builder, e.g. parent + "/" + name.
 */
public class PathJoiner {

    public static String join(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
