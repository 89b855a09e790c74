package cmac;

import bytes.ByteArray;

/** An AES-CMAC key: its parameters and the prefix its tags carry. */
public class CmacKey {
    public final CmacParameters parameters;
    public final ByteArray outputPrefix;

    public CmacKey(CmacParameters parameters, ByteArray outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
