/*
 * Normalizes slashes with two regex replacements; for example, //a///b/ becomes a/b.
 */
package paths;

public final class PathUtils {
    /** Collapses repeated slashes and drops leading and trailing ones; null gives "". */
    public static String normalizeSlashes(String path) {
        return path == null ? "" : path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }
}
