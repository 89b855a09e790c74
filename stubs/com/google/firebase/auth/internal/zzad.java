package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

/** Stand-in for the sign-in service's signed-in user, with the name of its app. */
public class zzad extends FirebaseUser {
    public final String appName;

    public zzad(String appName) {
        this.appName = appName;
    }
}
