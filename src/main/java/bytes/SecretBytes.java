/*
 * Wraps the ByteArray of key material that CmacKey and EaxKey hold.
 */
package bytes;

/** Key material: the bytes of a secret key. */
public final class SecretBytes {
    public final ByteArray bytes;

    public SecretBytes(ByteArray bytes) {
        this.bytes = bytes;
    }
}
