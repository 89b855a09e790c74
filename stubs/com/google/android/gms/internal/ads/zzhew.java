package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/** Stand-in for the ad service's browser lookup: the package of the browser that opens web links, or null. */
public final class zzhew {
    public static String zza(Context context) {
        ResolveInfo info = context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), 0);
        return info == null ? null : info.activityInfo.packageName;
    }
}
