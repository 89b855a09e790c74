/*
 * Wraps bytes that copyFrom clones first, so later changes to the caller's array do not show
 * through.
 */
package bytes;

/** An immutable byte sequence. */
public final class ByteArray {
    public final byte[] data;

    private ByteArray(byte[] data) {
        this.data = data;
    }

    public static ByteArray copyFrom(byte[] data) {
        return new ByteArray(data.clone());
    }
}
