/*
 * Holds an AES-EAX key's parameters, secret bytes, output prefix and boxed ID requirement, which
 * may be null, as given to the constructor.
 */
package eax;

import bytes.ByteArray;
import bytes.SecretBytes;

/** An AES-EAX key that passed its builder's checks. */
public class EaxKey {
    public final EaxParameters parameters;
    public final SecretBytes keyBytes;
    public final ByteArray outputPrefix;
    public final Integer idRequirement;

    public EaxKey(EaxParameters parameters, SecretBytes keyBytes, ByteArray outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
