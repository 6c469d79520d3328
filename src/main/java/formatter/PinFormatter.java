package formatter;

import android.content.Context;

import com.norrarex.app2.R;
import com.norrarex.app2.constants.PaymentMethod;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Display formats: the check-in PIN, amounts grouped by thousands with spaces, payment method names.
 */
public class PinFormatter {

    /**
     * Spaces the PIN's characters apart for reading: "123" becomes "1 2 3". Null stays null.
     */
    public static String format(String pin) {
        if (pin == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pin.length(); i++) {
            if (i > 0) sb.append(' ');
            sb.append(pin.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 1234567 becomes "1 234 567".
     */
    public static String formatThousands(int amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setGroupingSeparator(' ');
        return new DecimalFormat("#,##0", symbols).format(amount);
    }

    /**
     * 12500 with "Ft" becomes "12 500 Ft".
     */
    public static String formatAmount(int amount, String currency) {
        return formatThousands(amount) + " " + currency;
    }

    /**
     * The name the payment screen lists the method under; an unknown method is shown as it is.
     */
    public static String getPaymentMethodName(Context context, String method) {
        if (PaymentMethod.CARD.equals(method)) return context.getString(R.string.payment_year);
        if (PaymentMethod.CARD_REGISTRATION.equals(method)) return context.getString(R.string.payment_sem);
        if (PaymentMethod.OTP_SZEP_CARD.equals(method)) return context.getString(R.string.payment_kreta);
        return method;
    }
}
