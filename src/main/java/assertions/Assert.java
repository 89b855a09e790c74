/*
 * Throws an AssertionError prefixed with INTERNAL ASSERTION FAILED whenever the given condition is
 * false.
 */
package assertions;

public final class Assert {
    public static void hardAssert(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
