package util;

import android.text.TextUtils;

public class NameFormatter {

    /**
     * Capitalises the first letter for display: "pest megye" becomes "Pest megye".
     */
    public static String format(String name) {
        if (TextUtils.isEmpty(name)) return name;
        return name.substring(0, 1).toUpperCase() + name.substring(1);
    }
}
