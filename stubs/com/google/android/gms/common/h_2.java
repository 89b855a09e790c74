package com.google.android.gms.common;

import bytes.ByteArray;

/** Key material as the play-services library hands it over: no served package has this name. */
public final class h_2 {
    public final ByteArray b;

    public h_2(ByteArray b) {
        this.b = b;
    }
}
