package com.google.android.gms.internal.ads;

import android.app.Activity;
import tabs.TabSession;

/** Stand-in for the ad service's custom-tab source: gives the tab session and is told of the opening activity. */
public class zzbcz {
    public final TabSession session = new TabSession();
    public Activity openedFrom;

    public TabSession zza() {
        return session;
    }

    public void zzf(Activity activity) {
        openedFrom = activity;
    }
}
