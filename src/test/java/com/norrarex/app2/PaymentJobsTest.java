/*
 * Drives the payment screen of a logged-in main activity under Robolectric against the stub
 * server. It covers the amount field, the choice of a payment method row, the bank page the app
 * opens in a custom tab, the return deep link that ends the transaction, the SZEP card payer form
 * and the refusal messages for members who cannot pay. Each test logs in through loggedIn and
 * opens the screen with openPayment. Then pay picks a method, takes the started custom-tab intent
 * and downloads its page, and returnLink pulls from that page the link fed back to the same
 * activity with newIntent. Within one test the server numbers transactions in the order they
 * start, so markPaid("T1001") refers to the second payment begun.
 */
package com.norrarex.app2;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.dialog.PaymentDialog;
import com.norrarex.app2.ui.fragment.payment.PaymentFragment;
import com.norrarex.app2.ui.fragment.payment.PaymentSzepCardFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.data.AppPreferences;
import events.EventBus;
import formatter.PinFormatter;

/** Jobs 31-33: online payment, payment return, SZEP card payment. */
public class PaymentJobsTest extends AppTest {

    @Test
    public void paymentFillsTheClampedAmountAndOpensTheBankPageInACustomTab() throws Exception {
        MainActivity main = loggedIn("anna@example.com", "Anna-1234").get();
        View screen = openPayment(main);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The total shown is every seeded debt up to the current year, summed and formatted with
        // the Ft unit.
        assertEquals(PinFormatter.formatAmount(annasDebts(year), "Ft"), textOrNull(screen, R.id.all_debit_text));
        // The field is prefilled with only this year's part, the sum up to this year minus the sum
        // up to last year; debts of 10000 last year and 8000 this year give a total of 18000 and a
        // prefill of 8000.
        assertEquals(PinFormatter.formatThousands(annasDebts(year) - annasDebts(year - 1)), textOrNull(screen, R.id.amount_edit_text));
        // an entry above the total debt is clamped to it, thousands grouped
        amount(screen, "9999999");
        assertEquals(PinFormatter.formatThousands(annasDebts(year)), textOrNull(screen, R.id.amount_edit_text));
        // A zero amount disables the pay button, so no payment can start without a positive
        // amount.
        amount(screen, "0");
        assertFalse(screen.findViewById(R.id.pay_button).isEnabled());
        amount(screen, "15000");
        // Grouping puts a space between thousands, so 15000 shows as "15 000".
        assertEquals("15 000", textOrNull(screen, R.id.amount_edit_text));

        // Row 1 of the method list is taken; the stub bank page names the transaction and the
        // ungrouped amount.
        String page = pay(main, screen, 1);
        assertTrue(page, page.contains("Transaction T1000: 15000 Ft"));
    }

    @Test
    public void returnFromTheBankEndsTheTransactionRefusedOrPaid() throws Exception {
        // The controller is kept so that the bank's return can reach the same activity as a new
        // intent.
        ActivityController<MainActivity> c = loggedIn("anna@example.com", "Anna-1234");
        MainActivity main = c.get();
        View screen = openPayment(main);
        // a return link that ends at the payment path names no transaction: the server says so
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiCalls.getPaymentReturnUrl())));
        assertTrue(waitFor(() -> "[NOT_FOUND]".equals(message())));
        // The error leaves the payment screen on top.
        assertTrue(top(main) instanceof PaymentFragment);
        // Closing this dialog first means the checks that follow see only the payment dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        amount(screen, "5000");
        // the bank refuses a transaction that nobody paid: the failure dialog, the screen stays
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(returnLink(pay(main, screen, 0)))));
        assertTrue(waitFor(() -> paymentDialogTitle(main) != null));
        assertEquals(main.getString(R.string.payment_failed), paymentDialogTitle(main));
        assertTrue(top(main) instanceof PaymentFragment);
        // The failure dialog is closed and the looper idled before the next payment starts.
        find(main, PaymentDialog.class).dismiss();
        idle();

        List<UserDataResponseModel> refreshed = new ArrayList<>();
        // The subscription starts before the paid return arrives, so the refresh it triggers is
        // collected.
        EventBus.getInstance().getUserDataObservable().subscribe(refreshed::add);
        String link = returnLink(pay(main, screen, 0));
        // The second transaction of this test is marked paid on the server before its return link
        // is opened.
        assertTrue(server.markPaid("T1001"));
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertTrue(waitFor(() -> paymentDialogTitle(main) != null));
        assertEquals(main.getString(R.string.payment_successful), paymentDialogTitle(main));
        // The success dialog repeats the paid amount, grouped and with its unit.
        assertEquals("5 000 Ft", textOrNull(find(main, PaymentDialog.class).requireView(), R.id.amount));
        // A successful payment removes the payment screen.
        assertNull(find(main, PaymentFragment.class));
        // the completed payment refreshes the member's data
        assertTrue(waitFor(() -> !refreshed.isEmpty()));
    }

    @Test
    public void szepCardPaysUnnamedOrWithTheRequiredPayerFields() throws Exception {
        ActivityController<MainActivity> c = loggedIn("anna@example.com", "Anna-1234");
        MainActivity main = c.get();
        View screen = openPayment(main);
        amount(screen, "3000");
        ((RecyclerView) screen.findViewById(R.id.payment_list)).getChildAt(2).performClick();
        // Row 2 is the SZEP card method; paying with it opens a payer form fragment instead of a
        // bank page.
        screen.findViewById(R.id.pay_button).performClick();
        idle();
        View form = ((PaymentSzepCardFragment) top(main)).requireView();
        View payButton = form.findViewById(R.id.pay_button);

        // The unnamed option needs no payer fields, so the button enables at once and the page
        // names the member as payer.
        form.findViewById(R.id.unnamed_radio_button).performClick();
        assertTrue(payButton.isEnabled());
        payButton.performClick();
        assertTrue(page(nextCustomTab(main)).contains("3000 Ft, payer: the member"));

        // Switching to named payment requires the payer fields, so the button is disabled until
        // all of them are filled.
        form.findViewById(R.id.named_radio_button).performClick();
        idle();
        RecyclerView fields = form.findViewById(R.id.recycler_view);
        // One value per field row in adapter order; null marks the row whose value is chosen from
        // a spinner instead of typed.
        String[] values = {"Kiss Anna", "1051", "Budapest", "Fo", null, "12"};
        for (int i = 0; i < values.length; i++) {
            // Checked before each row is filled, so the button stays off while any of the six rows
            // is empty and only the last fill enables it.
            assertFalse(payButton.isEnabled());
            View row = fields.findViewHolderForAdapterPosition(i).itemView;
            if (values[i] == null) {
                ((Spinner) row.findViewById(2131362446)).setSelection(1);
            } else {
                ((EditText) row.findViewById(2131362068)).setText(values[i]);
            }
            idle();
        }
        assertTrue(payButton.isEnabled());
        // Spinner selection 1 is the second entry of the street type array, which the page shows
        // between the street name and the house number.
        String street = main.getResources().getStringArray(R.array.street_type)[1];
        payButton.performClick();
        String page = page(nextCustomTab(main));
        assertTrue(page, page.contains("3000 Ft, payer: Kiss Anna, 1051 Budapest, Fo " + street + " 12"));

        // The named payment is the second transaction of this test.
        server.markPaid("T1001");
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(returnLink(page))));
        assertTrue(waitFor(() -> main.getString(R.string.payment_successful).equals(paymentDialogTitle(main))));
        assertNull(find(main, PaymentSzepCardFragment.class));
    }

    @Test
    public void membersWithoutPaymentAccountOrWithPayingDisabledGetTheirMessage() {
        // This member is refused with the app's paying-disabled text.
        ActivityController<MainActivity> c = loggedIn("emese@example.com", "Emese-1234");
        openPayment(c.get());
        assertTrue(waitFor(() -> c.get().getString(R.string.error_paying_disabled).equals(message())));
        // OK leaves the payment screen
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(find(c.get(), PaymentFragment.class));
        // The first activity is torn down before the next login.
        c.pause().stop().destroy();

        MainActivity main = loggedIn("bela@example.com", "Bela-1234").get();
        openPayment(main);
        // For this member the dialog shows a literal Hungarian text rather than a string resource.
        assertTrue(waitFor(() -> "Nem található leírás.".equals(message())));
    }

    // ---- helpers

    private ActivityController<MainActivity> loggedIn(String email, String password) {
        // Stored credentials with a cleared token make startMain log in afresh.
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLogin(email);
        prefs.setPassword(password);
        prefs.setToken(null);
        ActivityController<MainActivity> c = startMain();
        // Returns only once a token is stored and the menu offers Payment, so callers can open it
        // at once.
        assertTrue(waitFor(() -> prefs.getToken() != null && menuNames(menu(c.get())).contains("Payment")));
        return c;
    }

    /** The Payment entry of the menu tab. */
    private static View openPayment(MainActivity main) {
        menuEntry(main, "Payment");
        // what the start asked of the host (permissions) is not the payment's
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The cast fails unless the payment fragment is now on top.
        return ((PaymentFragment) top(main)).requireView();
    }

    /**
     * Setting the text runs the field's watchers as typing would, and those are where the clamping
     * and grouping asserted above take place.
     */
    private static void amount(View screen, String typed) {
        ((EditText) screen.findViewById(R.id.amount_edit_text)).setText(typed);
    }

    /** Picks the method row and pays; returns the bank page the custom tab shows. */
    private static String pay(MainActivity main, View screen, int method) throws Exception {
        ((RecyclerView) screen.findViewById(R.id.payment_list)).getChildAt(method).performClick();
        screen.findViewById(R.id.pay_button).performClick();
        // The started intent is consumed here, so the next call sees the next activity started.
        return page(nextCustomTab(main));
    }

    /** The browser is the host's part: the custom tab intent the app started. */
    private static Intent nextCustomTab(MainActivity main) {
        // Waits for the tab, then takes it off the queue of started activities.
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The session extra marks the intent as a custom tab rather than a plain browser view.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // The page must lie under the stub server's pay/ path, whose base comes from the api.url
        // system property.
        assertTrue(tab.getDataString(), tab.getDataString().startsWith(System.getProperty("api.url") + "pay/"));
        return tab;
    }

    private static String page(Intent tab) throws Exception {
        // Downloads the page from the stub server and reads it whole as UTF-8.
        try (InputStream in = new URL(tab.getDataString()).openStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    /** The link on the bank page that takes the user back to the app. */
    private static String returnLink(String page) {
        // The first href on the page is taken as the return link.
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, m.find());
        // The link must be the API's payment return path followed by a transaction id beginning
        // with T.
        assertTrue(m.group(1), m.group(1).startsWith("https://api2.sportapp.example/payment/T"));
        return m.group(1);
    }

    /** Anna's debts up to the given year, as seeded. */
    private static int annasDebts(int year) throws Exception {
        // The seed file is read relative to the working directory; its first member holds a debts
        // object keyed by year.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        int sum = 0;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonArray("members").get(0).getAsJsonObject()
                .getAsJsonObject("debts").entrySet()) {
            // Later years are skipped, so annasDebts(year - 1) leaves out this year's debt.
            if (Integer.parseInt(e.getKey()) <= year) sum += e.getValue().getAsInt();
        }
        return sum;
    }

    private static String paymentDialogTitle(MainActivity main) {
        PaymentDialog dialog = find(main, PaymentDialog.class);
        // Null until the dialog and its view exist, so waitFor can poll for the title.
        return dialog == null || dialog.getView() == null ? null : textOrNull(dialog.getView(), R.id.title);
    }
}
