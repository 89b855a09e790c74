package com.google.android.gms.common.internal;

import android.text.TextUtils;

/** Argument checks of the play-services library: no served package has this name. */
public final class C_2 {
    public static String i(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T e(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
