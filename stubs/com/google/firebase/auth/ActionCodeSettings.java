package com.google.firebase.auth;

import settings.SettingsBuilder;

/** Stand-in for the sign-in service's action-code settings: languageCode is the language code sent with them. */
public class ActionCodeSettings {
    public final String url;
    public final boolean handleCodeInApp;
    public String languageCode;

    public ActionCodeSettings(SettingsBuilder builder) {
        url = builder.url;
        handleCodeInApp = builder.handleCodeInApp;
    }
}
