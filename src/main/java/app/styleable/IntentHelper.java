/*
 * Starts system and in-app screens from a Context: an e-mail chooser, the dialer, this app's
 * settings page, a map or web URL, and a web login. dialNumber and openUrl catch
 * ActivityNotFoundException and only print it, so the caller gets no signal that nothing opened.
 * openMap builds its URL through the map service from GmsServices and then reuses openUrl.
 * openWebLogin reads the stored account values from AppPreferences and shows a login form inside
 * MainActivity.
 */
package app.styleable;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.fragment.webview.WebViewFragment;

import app.data.AppPreferences;

import security.HashUtil;

public abstract class IntentHelper {
   public static void composeEmail(Context context, String email) {
      Intent intent = new Intent("android.intent.action.SEND");
      // The message/rfc822 type limits the chooser to apps that handle e-mail messages.
      intent.setType("message/rfc822");
      intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
      context.startActivity(Intent.createChooser(intent, "E-mail küldése"));
   }

   public static void dialNumber(Context context, String phoneNo) {
      Intent intent = new Intent("android.intent.action.DIAL");
      // fromParts encodes the number, so characters such as # reach the dialer intact instead of
      // being read as a URI fragment.
      intent.setData(Uri.fromParts("tel", phoneNo, null));

      try {
         context.startActivity(intent);
      } catch (ActivityNotFoundException exception) {
         exception.printStackTrace();
      }
   }

   public static void openAppSettings(Context context) {
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      // NEW_TASK lets this start from a context that is not an Activity, such as the application
      // context.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setData(Uri.fromParts("package", context.getPackageName(), null));
      context.startActivity(intent);
   }

   public static void openMap(Context context, double lat, double lon) {
      openUrl(context, GmsServices.getMapService().getMapUrl(lat, lon));
   }

   public static void openUrl(Context context, String url) {
      // A null context, or a null or empty URL, is ignored silently.
      if (context != null && !TextUtils.isEmpty(url)) {
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(Uri.parse(url));

         try {
            context.startActivity(intent);
         } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
         }
      }
   }

   public static void openWebLogin(Context context, String destination) {
      // Get user credentials from preferences
      int kr = AppPreferences.getInstance(context).getKr();
      String email = AppPreferences.getInstance(context).getEmail();

      // Without a stored e-mail nothing happens. The hash field is computed over the text "[kr,
      // email]": for example, kr 42 with e-mail E gives "[42, E]". kr is an int, so it needs no
      // escaping.
      if (email != null) {
         // Build the auto-submitting login form; user values are HTML-escaped inside the attributes
         String loginForm = "<form hidden method=\"POST\" action=\"https://portal.example/api/cportal-user-account-services/login\">" +
                 "<input type=\"hidden\" name=\"function\" value=\"ap\">" +
                 "<input type=\"hidden\" name=\"username\" value=\"" + kr + "\">" +
                 "<input type=\"hidden\" name=\"email\" value=\"" + TextUtils.htmlEncode(email) + "\">" +
                 "<input type=\"hidden\" name=\"hash\" value=\"" + HashUtil.hash("[" + kr + ", " + email + "]") + "\">" +
                 "<input type=\"hidden\" name=\"destination\" value=\"" + TextUtils.htmlEncode(String.valueOf(destination)) + "\">" +
                 "<button type=\"submit\">Belépés</button></form>";

         // Navigate to WebViewFragment with the form
         MainActivity mainActivity = (MainActivity) context;
         // The context must be a MainActivity, or the cast above throws ClassCastException. The
         // form is passed as HTML for the fragment to display.
         WebViewFragment webViewFragment = WebViewFragment.newInstanceWithHtml(loginForm);
         mainActivity.replaceFragment(webViewFragment);
      }
   }
}
