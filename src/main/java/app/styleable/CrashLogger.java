/*
 * Sends non-fatal error reports to Firebase Crashlytics and tags reports with the signed-in user.
 * recordError first sets custom keys for the request path, code, connection type and message, then
 * records a new Throwable built here, so the reported stack trace points into this method.
 */
package app.styleable;

import android.content.Context;
import android.util.Log;

import com.norrarex.app2.networking.NetworkUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public abstract class CrashLogger {

    public static void logNetworkError(Context context, String url, int errorNum, String errorMessage) {
        // The message goes into the json slot, so it ends up inside userInfo and no msg key is
        // set.
        recordError(context, url, errorNum, errorMessage, null);
    }

    public static void recordError(Context context, String url, int code, String json, String errorMessage) {
        FirebaseCrashlytics.getInstance().setCustomKey("nserror-domain", "Error: /"+url);
        FirebaseCrashlytics.getInstance().setCustomKey("nserror-code", code);
        Map<String, String> usrInfo = new HashMap<>();
        if (json != null) {
            usrInfo.put("json", json);
        }
        String localized = NetworkUtils.getNetworkType(context);
        usrInfo.put("connection", localized);
        // The map is stored as its toString text, with HashMap's own key order.
        FirebaseCrashlytics.getInstance().setCustomKey("userInfo", usrInfo.toString());
        if (errorMessage != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("msg", errorMessage);
        }
        Throwable allThrowable = new Throwable();
        FirebaseCrashlytics.getInstance().recordException(allThrowable);
        Log.d("CrashlyticsLog", "error");
    }

    public static void logLogin(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
        Log.d("CrashlyticsLog", "login");
    }

    public static void logLogout() {
        FirebaseCrashlytics.getInstance().setUserId(null);
        Log.d("CrashlyticsLog", "logout");
    }
}
