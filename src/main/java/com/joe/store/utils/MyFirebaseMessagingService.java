/*
 * Turns each incoming push message into a local notification. The title and body come from the
 * notification payload, which is rebuilt from the data bundle when the message has none; fixed
 * fallback texts are used when either is missing. Tapping the notification opens MainActivity
 * through a one-shot immutable PendingIntent. A token refresh is only logged.
 */
package com.joe.store.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.joe.store.MainActivity;
import com.joe.store.R;

import unnamed.NotificationBuilder;
import unnamed.NotificationBundle;
import unnamed.NotificationContent;
import unnamed.PushMessage;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {
        Bundle data = remoteMessage.data;
        // When the message has no notification but its data bundle describes one, a notification
        // is built from the data and cached on the message.
        if (remoteMessage.notification == null && NotificationBundle.isNotification(data)) {
            remoteMessage.notification = new NotificationContent(new NotificationBundle(data));
        }
        NotificationContent notification = remoteMessage.notification;
        String title;
        // The title falls back to "New Message" when there is no notification or its title is
        // null; the cast assumes a String.
        if (notification == null || (title = (String) notification.title) == null) {
            title = "New Message";
        }
        // This runs only if no notification existed and none could be built above, so the
        // notification is not rebuilt twice.
        if (notification == null && NotificationBundle.isNotification(data)) {
            remoteMessage.notification = new NotificationContent(new NotificationBundle(data));
        }
        NotificationContent notification2 = remoteMessage.notification;
        String body;
        if (notification2 == null || (body = (String) notification2.body) == null) {
            body = "You have a new notification";
        }
        // The cast keeps the low 32 bits of the millisecond time, so messages normally get
        // distinct ids and do not replace each other.
        int id = (int) System.currentTimeMillis();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // ONE_SHOT lets the intent be used once, and IMMUTABLE stops the receiver from altering
        // it; request code 0 is shared by all messages.
        int pnFine = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, pnFine);
        String channelId = "store_channel";
        NotificationBuilder builder = new NotificationBuilder(this, channelId);
        builder.notification.icon = R.drawable.ic_launcher_foreground;
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        builder.contentText = NotificationBuilder.limitCharSequenceLength(body);
        // Auto-cancel removes the notification once the user taps it.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.contentIntent = pendingIntent;
        Object notifyManager = getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every message; recreating an existing id keeps the settings
        // the user has already chosen.
        NotificationChannel notifyChannel =
                new NotificationChannel(channelId,
                        "Store Notifications",
                        NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = ((NotificationManager) notifyManager);
        notificationManager.createNotificationChannel(notifyChannel);
        notificationManager.notify(id, builder.build());
        Log.d("FCM", "Notification received");
    }

    @Override
    public final void onNewToken(String token) {
        // The token is neither stored nor sent anywhere.
        Log.d("FCM", "New token received");
    }
}
