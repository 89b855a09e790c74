package com.google.firebase.auth;

import appcore.AppRegistry;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the sign-in service's auth (firebase-auth is not served here): one per app, with its
 * language code and its backend, which here keeps each verification request instead of sending it.
 */
public class FirebaseAuth {
    private static final Map<AppRegistry, FirebaseAuth> INSTANCES = new ConcurrentHashMap<>();
    public String languageCode;
    public final Backend backend = new Backend();

    public static FirebaseAuth getInstance(AppRegistry app) {
        return INSTANCES.computeIfAbsent(app, key -> new FirebaseAuth());
    }

    public static class Backend {
        public final List<Object[]> requests = new ArrayList<>();

        /** Takes a request to send a verification email; the task ends when it is taken. */
        public Task<Void> sendEmailVerification(String token, String email, ActionCodeSettings settings) {
            requests.add(new Object[] {token, email, settings});
            // The request is only recorded here, whereas Firebase's backend sends it to its server
            // and the task ends on the reply.
            return Tasks.forResult(null);
        }
    }
}
