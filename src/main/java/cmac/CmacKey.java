/*
 * Bundles an AES-CMAC key's parameters, secret bytes, output prefix and ID requirement; the
 * constructor stores each of them exactly as given.
 */
package cmac;

import bytes.ByteArray;
import bytes.SecretBytes;

/** An AES-CMAC key: its parameters, key material, the prefix its tags carry and its ID. */
public class CmacKey {
    public final CmacParameters parameters;
    public final SecretBytes keyBytes;
    public final ByteArray outputPrefix;
    /**
     * The type is boxed, so this field may be null, unlike the parameters' key size.
     */
    public final Integer idRequirement;

    public CmacKey(CmacParameters parameters, SecretBytes keyBytes, ByteArray outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
