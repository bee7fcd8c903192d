/*
 * Starts a StringBuilder with path then name, adding no separator.
 */
package helper;

public class PathBuilder {

    public static StringBuilder start(String path, String name) {
        return new StringBuilder(path).append(name);
    }
}
