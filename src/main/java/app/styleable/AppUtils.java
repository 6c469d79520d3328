/*
 * Static helpers shared across screens: text matching and accent stripping, dp and sp to pixel
 * conversion, date parsing and formatting, category and distance labels, URL checks, and window
 * tweaks for the keyboard and brightness. All three date formatters parse through parseUtcDate,
 * and both parsing and output use the locale named by the shared language field. setBrightness is
 * the private step behind both dimScreen and resetBrightness.
 */
package app.styleable;

import urls.UrlUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;

import androidx.core.content.ContextCompat;

import com.norrarex.app2.R;
import com.norrarex.app2.model.PlaceModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class AppUtils {

    /**
     * Mutable static read on every date call to build a Locale, so a change affects all later
     * parsing and formatting.
     */
    public static String language = "en";

    /**
     * Tries each start index from the last one that still fits down to 0 with a case-insensitive
     * region compare. An empty search string always matches, and one longer than str leaves the
     * loop empty, giving false; "Budapest" with "PEST" matches at index 4.
     */
    public static boolean containsIgnoreCase(String str, String searchStr)     {
        if(str == null || searchStr == null) return false;

        final int length = searchStr.length();
        if (length == 0)
            return true;

        for (int i = str.length() - length; i >= 0; i--) {
            if (str.regionMatches(true, i, searchStr, 0, length))
                return true;
        }
        return false;
    }

    public static int dpToPx(Context context, int dpSize) {
        Resources r = context.getResources();
        // Scales by the horizontal physical dpi over the 160 dpi baseline and rounds, so on a 320
        // xdpi screen 10 dp gives 20 px.
        float px = dpSize * (r.getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);

        return Math.round(px);
    }

    public static String formatDate(String date) {
        // The output formatter has no time zone set, so the UTC instant from parseUtcDate is shown
        // in the device's default zone; unparseable input yields "".
        final SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy. MMM dd.", new Locale(language));

        Date d = parseUtcDate(date);
        if (d == null) return "";

        return outputFormat.format(d);
    }

    public static String formatDateTime(String date) {
        final SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy. MMM dd. H:mm", new Locale(language));

        Date d = parseUtcDate(date);
        if (d == null) return "";

        return outputFormat.format(d);
    }

    public static String formatDateDotted(String date) {
        // Null or empty input returns "" here, before any parse is attempted.
        if (TextUtils.isEmpty(date)) return "";

        final SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd.", new Locale(language));

        Date d = parseUtcDate(date);
        if (d == null) return "";

        return outputFormat.format(d);
    }

    public static String getCategoryLabel(Context context, int category) {
        if (context == null) return "";

        // Codes 6 to 9 share the generic label; any other code, negatives included, gives "".
        switch (category){
            case 0:
                return context.getString(R.string.airport);
            case 1:
                return context.getString(R.string.kindergarden);
            case 2:
                return context.getString(R.string.school);
            case 3:
                return context.getString(R.string.university);
            case 4:
                return context.getString(R.string.supermarket);
            case 5:
                return context.getString(R.string.healthcare);
            case 6:
            case 7:
            case 8:
            case 9:
                return context.getString(R.string.others);
            default:
                return "";
        }
    }

    public static String colorToHex(Context context, int colorId) {
        // Masking drops the alpha byte so exactly six hex digits remain: opaque 0xFF3366CC becomes
        // "#3366cc".
        return String.format("#%06x", ContextCompat.getColor(context, colorId) & 0x00ffffff);
    }

    public static float distanceToPlace(Location lastLocation, PlaceModel placeModel) {

        // With no known location the distance is 0.
        if(lastLocation != null) {
            Location placeLocation = new Location("");
            placeLocation.setLatitude(placeModel.getLatitude());
            placeLocation.setLongitude(placeModel.getLongitude());

            return lastLocation.distanceTo(placeLocation);
        }

        return 0;
    }

    public static String formatDistance(Context context, float distanceInMeters) {
        // Only -1 maps to null; other distances are truncated to whole meters and grouped with a
        // space, so 12345.7 becomes "12 345" plus the short meter label.
        if(distanceInMeters == -1) return null;

        DecimalFormat numberFormat = (DecimalFormat)NumberFormat.getInstance(Locale.getDefault());
        DecimalFormatSymbols symbols = numberFormat.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        numberFormat.setDecimalFormatSymbols(symbols);

        return numberFormat.format((int)distanceInMeters) + " " + context.getString(R.string.meter_short);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own dimension by name; if it is absent the id is 0 and the
        // height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void hideKeyboard(Context context) {
        // Only an Activity has a focused view whose window token can be used; other contexts, or
        // no focused view, leave the keyboard as it is.
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            // Find previous focused view
            View view = activity.getCurrentFocus();
            if(view != null) {
                // InputManager
                InputMethodManager inputManager =
                        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                if(inputManager != null)
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static boolean isValidHttpUrl(String url) {

        return !TextUtils.isEmpty(url) &&
                Patterns.WEB_URL.matcher(url).matches() &&
                UrlUtils.parse(url) != null &&
                URLUtil.isValidUrl(url) &&
                (url.substring(0, 7).contains("http://")
                        || url.substring(0, 8).contains("https://")) ;
    }

    public static Date parseUtcDate(String date) {
        // Reads text of the form yyyy-MM-dd'T'HH:mm:ss as UTC, with a new formatter per call; on a
        // parse failure it returns null.
        final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale(language));
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            return inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String removeAccents(String text) {
        // Replaces only the sixteen listed accented vowels, one pass each; other characters pass
        // through unchanged.
        return text.replaceAll("á", "a")
                        .replaceAll("é", "e")
                        .replaceAll("í", "i")
                        .replaceAll("ú", "u")
                        .replaceAll("ü", "u")
                        .replaceAll("ó", "o")
                        .replaceAll("ő", "o")
                        .replaceAll("ö", "o")
                        .replaceAll("Á", "A")
                        .replaceAll("É", "E")
                        .replaceAll("Í", "I")
                        .replaceAll("Ú", "U")
                        .replaceAll("Ü", "U")
                        .replaceAll("Ó", "O")
                        .replaceAll("Ő", "O")
                        .replaceAll("Ö", "O");
    }

    public static void resetBrightness(Activity activity) {
        // A negative value removes the window's own override so the user's brightness setting
        // applies again.
        setBrightness(activity, -1);
    }

    private static void setBrightness(Activity activity, float brightness) {
        if(activity != null) {

            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = brightness;
            window.setAttributes(layoutParams);
        }
    }

    public static int spToPixels(Context context, float spSize) {
        // Follows the user's font scale and truncates the result, whereas dpToPx rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spSize, context.getResources().getDisplayMetrics());
    }

    public static void dimScreen(Activity activity) {
        // Overrides the window brightness with 85% of full until resetBrightness is called.
        setBrightness(activity, 0.85f);
    }
}
