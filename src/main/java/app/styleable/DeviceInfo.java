/*
 * Collects device and app facts for use elsewhere: SDK level, a fixed app version, Android ID,
 * model, manufacturer and a language code.
 */
package app.styleable;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

public abstract class DeviceInfo {

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getAppVersion() {
        return "6.0.3";
    }

    public static String getAndroidId(Context context) {
        // A null context or any failure reading the setting gives "".
        try {
            return context == null ? "" :
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getLanguage() {
        String lang = Locale.getDefault().getLanguage();

        // Only Hungarian is kept; any other language becomes "en".
        if (!lang.equalsIgnoreCase("hu")) lang = "en";

        return lang;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
