// Stands in for Firebase Cloud Messaging's FirebaseMessaging, which is not served here: the token
// it gives is made on this machine, once per process.
package com.google.firebase.messaging;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import unnamed.FirebaseAppHolder;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static final String TOKEN = "local-" + UUID.randomUUID();

    /** The installation-id switch; this stand-in keeps the API enabled. */
    public final Switch apiSwitch = new Switch();
    /** The executor that runs token requests. */
    public final Executor tokenExecutor = Executors.newSingleThreadExecutor();

    /**
     * Ignores the app and keeps one instance, unlike Firebase, which keeps one per app.
     */
    public static synchronized FirebaseMessaging getInstance(FirebaseAppHolder app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public String blockingGetToken() {
        return TOKEN;
    }

    public static final class Switch {
        public boolean isDisabled() {
            return false;
        }
    }
}
