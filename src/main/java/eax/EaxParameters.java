/*
 * Pairs an EAX key size in bytes with its prefix variant.
 */
package eax;

public class EaxParameters {
    public final int keySizeBytes;
    public final EaxVariant variant;

    public EaxParameters(int keySizeBytes, EaxVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
