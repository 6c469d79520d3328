package services;

import android.content.Context;

import java.util.Map;

/**
 * Base of the push client that GmsServices hands out (com.norrarex.gms.PushNotificationManager);
 * MessagingService hands each delivered message to its listener.
 */
public abstract class PushService {

    private MessageListener messageHandler;

    public interface MessageListener {
        void onMessage(Context context, String title, String body, Map data);

        void onDataMessage(Context context, Map data);
    }

    public void setListener(MessageListener listener) {
        this.messageHandler = listener;
    }

    public MessageListener getMessageHandler() {
        return messageHandler;
    }

    public abstract void init(String topic);

    public abstract void subscribe();

    public abstract void unsubscribe();

    public abstract void unsubscribeFromDefaultTopic();
}
