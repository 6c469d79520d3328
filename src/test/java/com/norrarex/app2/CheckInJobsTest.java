package com.norrarex.app2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norrarex.app2.ui.activity.expanded_qr_code.ExpandedQrCodeActivity;
import com.norrarex.app2.ui.activity.main.CustomScannerActivity;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.fragment.contact.ContactFragment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.TimeZone;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.data.AppPreferences;

/** Jobs 27-30: the check-in drawer - check in, device activation, change to ePass, self check-in. */
public class CheckInJobsTest extends AppTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void checkInShowsTimedQrCodeThatExpands() throws Exception {
        // Activated on this device earlier: the drawer knows it by the device id and checks in.
        // The device's zone is half an hour off UTC, which the times left must not show.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        MainActivity main = anna("device-a", m -> card(m).addProperty("deviceId", "device-a"));
        locate(main);
        long before = System.currentTimeMillis() / 1000 * 1000;
        open(main);
        ImageView qr = view(main, R.id.qr_code);
        assertTrue(waitFor(() -> qr.getDrawable() != null));
        // kr (six digits), pin, time, latitude and longitude (nine characters each)
        String code = decode(qr);
        assertTrue(code, code.matches("100123\\d{3}\\d{14}474979000190402000"));
        long time = new SimpleDateFormat("yyyyMMddHHmmss").parse(code.substring(9, 23)).getTime();
        assertTrue(time >= before && time <= System.currentTimeMillis());
        // the countdown runs from the pin's validity (120 s)
        ProgressBar bar = view(main, R.id.validationProgressBar);
        assertEquals(120, bar.getMax() / 1000.0, 1);
        assertEquals(bar.getMax(), bar.getProgress());
        assertTrue(((TextView) view(main, 2131362016)).getText().toString().matches("Valid for 0[12]:\\d\\d"));
        ValueAnimator.setDurationScale(0); // animations off: the bar follows each tick at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(bar.getMax() - 29500, bar.getProgress(), 1000);
        assertEquals(0.85f, main.getWindow().getAttributes().screenBrightness, 0.01);

        ((View) qr.getParent()).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExpandedQrCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("KR100123", intent.getStringExtra("code"));
        ExpandedQrCodeActivity expanded = Robolectric.buildActivity(ExpandedQrCodeActivity.class, intent).setup().get();
        assertTrue(((TextView) expanded.findViewById(R.id.date_text)).getText().toString().matches("Valid for 01:\\d\\d"));
        expanded.findViewById(R.id.close_button).performClick();
        idle();
        // closing resets the drawer: collapsed to its main state, the screen no longer dimmed
        assertTrue(expanded.isFinishing());
        assertEquals(1f, view(main, R.id.bottomArrow).getAlpha(), 0);
        assertEquals(-1f, main.getWindow().getAttributes().screenBrightness, 0);
    }

    @Test
    public void pinStatusesShowDigitsOrTheMessage() throws Exception {
        // status 4: a card whose pins the server gives as digits
        MainActivity main = anna("device-a", m -> {
            card(m).addProperty("deviceId", "device-a");
            card(m).addProperty("pinStatus", 4);
        });
        locate(main);
        open(main);
        TextView pin = view(main, R.id.pinCode);
        assertTrue(waitFor(() -> pin.getVisibility() == View.VISIBLE));
        assertTrue(pin.getText().toString().matches("\\d \\d \\d"));
        assertEquals(View.GONE, view(main, R.id.qr_code).getVisibility());

        // status 2: the server knows another device as the activated one and says so; a fling on
        // the strip towards the edge closes the drawer to its main state, one inwards opens it
        fling(main, 300);
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "device-b");
        fling(main, -300);
        TextView message = view(main, R.id.simpleMessage);
        assertTrue(waitFor(() -> message.getVisibility() == View.VISIBLE));
        assertEquals("This device is not activated", message.getText().toString());
        assertEquals(View.GONE, view(main, R.id.pinCode).getVisibility());
    }

    @Test
    public void activationActivatesThisDevice() throws Exception {
        MainActivity main = start("anna@example.com", "Anna-1234", "device-a");
        open(main);
        view(main, R.id.activateButton).performClick();
        assertTrue(waitFor(() -> main.getString(R.string.activation_success_text).equals(message())));
        // from now on the drawer opens check-in
        locate(main);
        open(main);
        assertTrue(waitFor(() -> ((ImageView) view(main, R.id.qr_code)).getDrawable() != null));
    }

    @Test
    public void activationConfirmsTakingOverFromAnotherDevice() throws Exception {
        MainActivity main = anna("device-a", m -> {
            card(m).addProperty("deviceId", "device-x");
            m.addProperty("activationsLeft", 1);
        });
        open(main);
        view(main, R.id.activateButton).performClick();
        // ebl/activate answers 2: the activations left are shown for confirmation
        assertTrue(waitFor(() -> fragment(main, "confirm") != null));
        View confirm = fragment(main, "confirm").getView();
        assertTrue(((TextView) confirm.findViewById(R.id.activate_left)).getText().toString().endsWith(" only 1 more times."));
        confirm.findViewById(R.id.positive_button).performClick();
        // ebl/confirm makes this the activated device
        assertTrue(waitFor(() -> main.getString(R.string.activation_success_text).equals(message())));
    }

    @Test
    public void activationRefusalsShowTheMessageOrCustomerService() throws Exception {
        // a device without an id: status 0 and the server's message
        MainActivity main = anna(null, m -> {
            card(m).addProperty("deviceId", "device-x");
            m.addProperty("activationsLeft", 0);
        });
        open(main);
        view(main, R.id.activateButton).performClick();
        assertTrue(waitFor(() -> "No ePass card or device".equals(message())));

        // no activations left: status 3, the customer service dialog leads to the contact screen
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "device-a");
        open(main);
        view(main, R.id.activateButton).performClick();
        assertTrue(waitFor(() -> main.getString(R.string.customer_service_confirm).equals(
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ContactFragment);
    }

    @Test
    public void changeToEpassLeadsToActivation() throws Exception {
        MainActivity main = start("bela@example.com", "Bela-1234", "device-a");
        open(main);
        view(main, R.id.changeButton).performClick();
        assertEquals(main.getString(R.string.epass_dialog_message), message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> main.getString(R.string.epass_change_success_text).equals(message())));
        assertEquals(View.VISIBLE, view(main, R.id.activateButton).getVisibility());
    }

    @Test
    public void changeToEpassRefusalsListTheirReasons() throws Exception {
        // a debt, a blocked card and no partner company
        MainActivity main = start("emese@example.com", "Emese-1234", "device-a");
        open(main);
        view(main, R.id.changeButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String reasons = main.getString(R.string.ERROR_DEBT) + "\n" + main.getString(R.string.ERROR_INVALID_UPGRADE) + "\n"
                + main.getString(R.string.ERROR_NO_PARTNER) + "\n";
        assertTrue(waitFor(() -> reasons.equals(message())));
        assertEquals(View.VISIBLE, view(main, R.id.changeButton).getVisibility());
    }

    @Test
    public void selfCheckInSubmitsTheScannedPlace() throws Exception {
        // A short kr is padded to six digits in the submitted code as in the QR code.
        MainActivity main = anna("device-a", m -> {
            m.addProperty("kr", 4321);
            card(m).addProperty("deviceId", "device-a");
        });
        locate(main);
        open(main);
        ImageView qr = view(main, R.id.qr_code);
        assertTrue(waitFor(() -> qr.getDrawable() != null));
        assertTrue(decode(qr).startsWith("004321"));
        scan(main, "{\"clubid\":\"1\",\"szolg_id\":\"1\"}");
        assertTrue(waitFor(() -> fragment(main, "selfCheckin") != null));
        View dialog = fragment(main, "selfCheckin").getView();
        assertEquals(main.getString(R.string.dialog_self_checkin_success_title), text(dialog, R.id.title_text));
        assertEquals("Iron Gym", text(dialog, R.id.place_text));
        assertEquals("004321", text(dialog, R.id.kr_text));
    }

    @Test
    public void selfCheckInExplainerAndUnreadableOrRefusedCodes() throws Exception {
        MainActivity main = anna("device-a", m -> card(m).addProperty("deviceId", "device-a"));
        locate(main);
        open(main);
        assertTrue(waitFor(() -> ((ImageView) view(main, R.id.qr_code)).getDrawable() != null));
        view(main, R.id.selfCheckinQuestionmarkButton).performClick();
        idle();
        assertNotNull(fragment(main, "selfCheckinExplainer"));

        scan(main, "not a code");
        assertEquals("Sikertelen QR olvasás.", message());
        // a code whose service the server can't read: the error is shown, the spinner hidden
        scan(main, "{\"clubid\":\"1\",\"szolg_id\":\"x\"}");
        assertTrue(waitFor(() -> main.getString(R.string.timeout_error).equals(message())));
        assertEquals(View.GONE, view(main, R.id.progressBar).getVisibility());
    }

    // ---- helpers

    /** Anna logged in, her entry on the server changed first. */
    private MainActivity anna(String device, Consumer<JsonObject> change) {
        server.changeMember("anna@example.com", change);
        return start("anna@example.com", "Anna-1234", device);
    }

    /** Stored credentials log the member in as MainActivity starts; the drawer follows. */
    private MainActivity start(String login, String password, String device) {
        Context app = RuntimeEnvironment.getApplication();
        if (device != null) Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppPreferences.getInstance(app).setLogin(login);
        AppPreferences.getInstance(app).setPassword(password);
        MainActivity main = startMain().get();
        assertTrue(waitFor(() -> main.findViewById(R.id.topArrow) != null));
        idle();
        return main;
    }

    private static JsonObject card(JsonObject member) {
        return member.getAsJsonObject("card");
    }

    private static void locate(MainActivity main) {
        locate(main, 47.4979, 19.0402);
    }

    /** The drawer's arrow opens the state the member's data calls for. */
    private static void open(MainActivity main) {
        view(main, R.id.bottomArrow).performClick();
        idle();
    }

    /** A fling of dx pixels sideways, begun on the drawer's strip. */
    private static void fling(MainActivity main, float dx) {
        View drawer = (View) view(main, R.id.topArrow).getParent().getParent();
        long t = SystemClock.uptimeMillis();
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + dx / 2, 5, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10 + dx, 5, 0));
        idle();
    }

    /** The scanner is the host's part: its result carries the scanned text. */
    private static void scan(MainActivity main, String contents) {
        view(main, R.id.selfCheckinButton).performClick();
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CustomScannerActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
        idle();
    }

    private static String decode(ImageView qr) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // a drawn code, not a photo: read as such, or a few codes in a thousand are not found
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** A view of the drawer (some of its ids are used by other screens too). */
    private static <T extends View> T view(MainActivity main, int id) {
        return ((View) main.findViewById(R.id.topArrow).getParent().getParent()).findViewById(id);
    }
}
