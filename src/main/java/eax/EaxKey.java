package eax;

import bytes.ByteArray;
import com.google.android.gms.common.h_2;

/** An AES-EAX key that passed its builder's checks. */
public class EaxKey {
    public final EaxParameters parameters;
    public final h_2 keyBytes;
    public final ByteArray outputPrefix;
    public final Integer idRequirement;

    public EaxKey(EaxParameters parameters, h_2 keyBytes, ByteArray outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
