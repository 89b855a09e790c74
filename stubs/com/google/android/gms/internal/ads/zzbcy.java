package com.google.android.gms.internal.ads;

/** Stand-in for the ad service's link-opening callback (the ad service is not rebuilt here). */
public interface zzbcy {
    void zza();
}
