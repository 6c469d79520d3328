package com.norrarex.gms;

import services.PushService;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import r2.f_2;

/**
 * Single shared instance. init must run before subscribe or unsubscribe, because those calls read
 * the stored topic.
 */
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
        // The token is only logged. A failed fetch logs a warning and returns.
        FirebaseMessaging.getInstance().getToken()
                .c(new f_2() {
                    @Override
                    public void a(r2.l_2 task) {
                        if (!task.o()) {
                            Log.w("AYCM", "Fetching FCM token failed", task.j());
                            return;
                        }

                        // Get new FCM registration token
                        String token = (String) task.k();
                        Log.d("AYCM", "Token: " + token);
                    }
                });
    }

    @Override
    public void subscribe() {
        messaging.subscribeToTopic(topic);
    }

    @Override
    public void unsubscribe() {
        messaging.unsubscribeFromTopic(topic);
    }

    @Override
    public void unsubscribeFromDefaultTopic() {
        // A fixed topic name, separate from the one given to init.
        messaging.unsubscribeFromTopic("aycm");
    }
}
