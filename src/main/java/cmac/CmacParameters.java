/*
 * Pairs a CMAC key size in bytes with its prefix variant.
 */
package cmac;

public class CmacParameters {
    public final int keySizeBytes;
    public final CmacVariant variant;

    public CmacParameters(int keySizeBytes, CmacVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
