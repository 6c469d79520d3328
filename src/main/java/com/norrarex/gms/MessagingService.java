/*
 * Receives Firebase Cloud Messaging messages and hands them to the message handler held by the
 * PushNotificationManager singleton. When no handler is set, a message is dropped after logging.
 * New tokens are only logged.
 */
package com.norrarex.gms;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Firebase calls this for notification messages only while the app is in the foreground, so
     * the notification branch does not run for messages delivered in the background.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("AYCM", "Message received");

        if (remoteMessage == null) {
            return;
        }

        // A message carrying a notification goes to onMessage, together with its data map.
        // Only messages without one go to onDataMessage.
        if (remoteMessage.getNotification() != null) {
            if (PushNotificationManager.getInstance().getMessageHandler() != null) {
                String title = remoteMessage.getNotification().getTitle();
                String body = remoteMessage.getNotification().getBody();
                PushNotificationManager.getInstance().getMessageHandler().onMessage(MessagingService.this, title, body, remoteMessage.getData());
            }
        } else {
            if (remoteMessage.getData() != null && PushNotificationManager.getInstance().getMessageHandler() != null) {
                PushNotificationManager.getInstance().getMessageHandler().onDataMessage(MessagingService.this, remoteMessage.getData());
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("AYCM", "GMS TOKEN: " + token);
    }
}
