package com.google.firebase.auth;

/** Stand-in for the sign-in service's user (firebase-auth is not served here). */
public abstract class FirebaseUser {
}
