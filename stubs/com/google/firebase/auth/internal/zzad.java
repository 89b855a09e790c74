package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

/** Stand-in for the sign-in service's signed-in user: c is the name of its app. */
public class zzad extends FirebaseUser {
    public final String c;

    public zzad(String appName) {
        c = appName;
    }
}
