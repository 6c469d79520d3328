/*
 * Shows app notifications for pushed content and turns the intents they open back into in-app
 * screens. parsePushNotification reads a push data map into a model. showNotification and
 * showSimpleNotification put type, id and url extras on an intent for MainActivity and post it on
 * the channel made by createChannel. handleNotificationIntent later reads those extras and opens a
 * news, place or web screen through an AccountView. createChannel has to run first wherever the
 * platform has channels, because the builder names that same channel id and notifications on a
 * missing channel are not shown.
 */
package app.styleable;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.model.PushNotificationModel;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.fragment.news_details.NewsDetailsFragment;
import com.norrarex.app2.ui.fragment.notification_webview.NotificationWebViewFragment;
import com.norrarex.app2.ui.fragment.place_details.PlaceDetailsFragment;

import java.util.Map;

import app.data.RealmManager;

import app.contract.AccountView;

public abstract class NotificationHelper {
   /**
    * A null title falls back to a string resource and a null body to empty text. Request code 0
    * with FLAG_UPDATE_CURRENT means every notification from here shares one PendingIntent, whose
    * extras are replaced by the newest intent. FLAG_IMMUTABLE keeps a sender from filling in that
    * intent.
    */
   private static NotificationCompat.Builder buildNotification(Context context, String title, String body, Intent intent) {
      return new NotificationCompat.Builder(context, "acym")
         .setContentTitle(title == null ? context.getString(2131886120) : title)
         .setContentText(body == null ? "" : body)
         .setSmallIcon(2131689472)
         .setAutoCancel(true)
         .setPriority(NotificationCompat.PRIORITY_MAX)
         .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
   }

   public static void createChannel(Context context) {
      // Needs the channel classes of API 26 or later. Calling it again with the same id does not
      // create a second channel.
      NotificationChannel channel = new NotificationChannel("acym", "app_channel", NotificationManager.IMPORTANCE_DEFAULT);
      NotificationManager manager = (NotificationManager)context.getSystemService(NotificationManager.class);
      if (manager != null) {
         manager.createNotificationChannel(channel);
      }
   }

   /**
    * A missing or non-numeric noti_id or id becomes 0, and a bad number only prints its stack
    * trace. For example, {"noti_id":"12","id":"x"} yields id 12 and entity id 0. Every value is
    * cast to String, so a non-String value throws ClassCastException.
    */
   public static PushNotificationModel parsePushNotification(Map data) {
      PushNotificationModel _result = new PushNotificationModel();
      _result.setTitle((String) data.get("title"));
      _result.setBody((String) data.get("body"));
      int _id = 0;
      String _idS = (String) data.get("noti_id");
      if (_idS != null) {
         try {
            _id = Integer.parseInt(_idS);
         } catch (NumberFormatException e) {
            e.printStackTrace();
         }
      }

      _result.setId(_id);
      // Reset so that a failed id parse falls back to 0 instead of keeping the noti_id value.
      _id = 0;
      _idS = (String) data.get("id");
      if (_idS != null) {
         try {
            _id = Integer.parseInt(_idS);
         } catch (NumberFormatException e) {
            e.printStackTrace();
         }
      }

      _result.setEntityId(_id);
      _result.setEntityType((String) data.get("type"));
      _result.setUrl((String) data.get("url"));
      return _result;
   }

   private static void openEntity(AccountView context, String type, String uid, int id) {
      if (context != null) {
         // Only "news" and "place" open a screen; any other type is ignored. type must not be null
         // here, which handleNotificationIntent ensures with its empty check.
         switch (type) {
            case "news":
               context.replaceFragment(NewsDetailsFragment.newInstance(id, true, uid));
               break;
            case "place":
               // prefer the locally stored place, fall back to loading it by id
               PlaceModel place = RealmManager.getPlaceById(id);
               if (place != null) {
                  context.replaceFragment(PlaceDetailsFragment.newInstanceWithModel(place, true, uid));
               } else {
                  context.replaceFragment(PlaceDetailsFragment.newInstanceWithPlaceId(id, true, uid));
               }
               break;
         }
      }
   }

   private static void openNotificationUrl(AccountView context, String notificationUrl) {
      if (context != null && !TextUtils.isEmpty(notificationUrl)) {
         context.replaceFragment(NotificationWebViewFragment.newInstance(notificationUrl));
      }
   }

   public static void handleNotificationIntent(AccountView context, Intent intent) {
      String entityType = intent.getStringExtra("type");
      if (!TextUtils.isEmpty(entityType)) {
         // A "url" type opens a web screen and ignores any id.
         if (entityType.equals("url")) {
            openNotificationUrl(context, intent.getStringExtra("url"));
         } else {
            int entityId = 0;
            // showSimpleNotification stores id as a String and showNotification stores it as an
            // int. getStringExtra returns null for an int extra, so that case falls through to
            // getIntExtra. A non-numeric string gives 0.
            String _idString = intent.getStringExtra("id");
            if (_idString != null) {
               try {
                  entityId = Integer.parseInt(_idString);
               } catch (NumberFormatException e) {
                  e.printStackTrace();
               }
            } else {
               entityId = intent.getIntExtra("id", 0);
            }

            // noti_id becomes the uid passed to the detail screens; it is null unless the intent
            // carries that extra.
            openEntity(context, entityType, intent.getStringExtra("noti_id"), entityId);
         }
      }
   }

   public static Boolean isTypedIntent(Intent intent) {
      // Returns a boxed Boolean, but never null.
      return !TextUtils.isEmpty(intent.getStringExtra("type"));
   }

   public static void showNotification(Context context, PushNotificationModel pushNotificationModel) {
      Intent intent = new Intent(context, MainActivity.class);
      intent.putExtra("type", pushNotificationModel.getEntityType());
      intent.putExtra("id", pushNotificationModel.getEntityId());
      intent.putExtra("url", pushNotificationModel.getUrl());
      // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and delivers the intent to it,
      // rather than stacking a new one.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      NotificationCompat.Builder builder = buildNotification(context, pushNotificationModel.getTitle(), pushNotificationModel.getBody(), intent);
      NotificationManager manager = (NotificationManager)context.getSystemService("notification");
      if (manager != null) {
         // Both show methods use id 0, so a new notification replaces any that is still shown.
         manager.notify(0, builder.build());
      }
   }

   public static void showSimpleNotification(Context context, String title, String body, String type, String id) {
      Intent intent = new Intent(context, MainActivity.class);
      intent.putExtra("type", type);
      intent.putExtra("id", id);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      NotificationCompat.Builder builder = buildNotification(context, title, body, intent);
      NotificationManager manager = (NotificationManager)context.getSystemService("notification");
      if (manager != null) {
         manager.notify(0, builder.build());
      }
   }
}
