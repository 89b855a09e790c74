package cmac;

import bytes.ByteArray;
import com.google.android.gms.common.h_2;

/** An AES-CMAC key: its parameters, key material, the prefix its tags carry and its ID. */
public class CmacKey {
    public final CmacParameters parameters;
    public final h_2 keyBytes;
    public final ByteArray outputPrefix;
    public final Integer idRequirement;

    public CmacKey(CmacParameters parameters, h_2 keyBytes, ByteArray outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
