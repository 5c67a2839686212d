// Stands in for Firebase Cloud Messaging's FirebaseMessagingService, which is not served here: a
// started intent (a test's or the example's) is delivered as a message of its extras to
// onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import unnamed.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(PushMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // Every started intent becomes a message; Firebase checks the action.
            onMessageReceived(new PushMessage(extras == null ? new Bundle() : extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
