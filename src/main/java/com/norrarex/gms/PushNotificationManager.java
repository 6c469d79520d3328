/*
 * Wraps Firebase Messaging topic subscriptions behind one shared instance. init stores the topic
 * that subscribe and unsubscribe use later, so it must be called before them. init also starts an
 * asynchronous token fetch whose result is only logged. unsubscribeFromDefaultTopic always leaves
 * a fixed topic, whatever init set.
 */
package com.norrarex.gms;

import services.PushService;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class PushNotificationManager extends PushService {

    private static PushNotificationManager instance;
    private final FirebaseMessaging messaging;
    private String topic;

    private PushNotificationManager() {
        messaging = FirebaseMessaging.getInstance();
    }

    public static synchronized PushNotificationManager getInstance() {
        if (instance == null) {
            instance = new PushNotificationManager();
        }
        return instance;
    }

    @Override
    public void init(String topic) {
        this.topic = topic;
        // The callback runs after init has returned. A failure is only logged and does not block
        // the topic calls.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        if (!task.isSuccessful()) {
                            Log.w("AYCM", "Fetching FCM token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = (String) task.getResult();
                        Log.d("AYCM", "Token: " + token);
                    }
                });
    }

    @Override
    public void subscribe() {
        // Topic calls are asynchronous, and their outcome is not observed here.
        messaging.subscribeToTopic(topic);
    }

    @Override
    public void unsubscribe() {
        messaging.unsubscribeFromTopic(topic);
    }

    @Override
    public void unsubscribeFromDefaultTopic() {
        messaging.unsubscribeFromTopic("aycm");
    }
}
