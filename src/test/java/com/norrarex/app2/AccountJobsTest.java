/*
 * End-to-end Robolectric tests of the account screens, driven through MainActivity with helpers
 * from AppTest such as startMain, tab, click, waitFor, idle, message, fragment and top. The app
 * talks to a server whose base URL is the api.url system property, and post changes that server's
 * state directly with the stored token, as another client would. Most tests log in on tab 3
 * through loggedIn, then check the views, AppPreferences and AppDataCache.
 */
package com.norrarex.app2;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.fragment.change_password.ChangePasswordFragment;
import com.norrarex.app2.ui.fragment.payment.PaymentFragment;
import com.norrarex.app2.ui.fragment.webview.WebViewFragment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.data.AppDataCache;
import app.data.AppPreferences;
import app.styleable.ProfilePictureUtils;
import security.HashUtil;

/** Jobs 21-26: login, profile refresh, profile picture, profile links, profile menu, change password. */
public class AccountJobsTest extends AppTest {

    @Test
    public void loginShowsCardDataAndCheckIns() {
        MainActivity main = loggedIn("anna@example.com", "Anna-1234");
        assertEquals("Kovacs Anna", text(main, R.id.fragment_profile_nameTextView));
        assertEquals("KR100123", text(main, R.id.fragment_profile_krCodeTextView));
        assertEquals("Premium", text(main, R.id.item_card_package));
        assertEquals("E-pass", text(main, R.id.item_card_type));
        assertEquals("SP100123", text(main, R.id.item_card_number));
        assertEquals(View.GONE, main.findViewById(R.id.fragment_profile_loginLayout).getVisibility());
        // The member code shown as "KR100123" is stored as the number 100123.
        assertEquals(100123, AppPreferences.getInstance(main).getKr());
        assertNotNull(main.findViewById(R.id.checkInText));
        // The last check-in (status "0") is labelled and opened as a success.
        RecyclerView list = main.findViewById(R.id.check_in_recycler_view);
        // The RecyclerView has to be laid out before getChildAt can return a row.
        layout(list);
        View row = list.getChildAt(0);
        assertEquals("2025-12-01 18:10  |  Successful", text(row, R.id.info));
        click(row);
        // The check-in dialog is looked up by its fragment tag.
        View dialog = fragment(main, "selfCheckin").getView();
        assertEquals(main.getString(R.string.dialog_self_checkin_success_title), text(dialog, R.id.title_text));
        assertEquals("Iron Gym", text(dialog, R.id.place_text));
    }

    @Test
    public void loginRefusalsShowTheirMessage() {
        MainActivity main = startMain().get();
        // An empty password is refused before any request: the message is checked at once, without
        // waitFor.
        login(main, "dora@example.com", "");
        assertEquals(main.getString(R.string.invalid_data_message), message());
        // These answers come from the server, so each is awaited.
        login(main, "dora@example.com", "wrong");
        assertTrue(waitFor(() -> main.getString(R.string.error_invalid_username_or_password).equals(message())));
        login(main, "dora@example.com", "Dora-1234");
        assertTrue(waitFor(() -> main.getString(R.string.error_id_inactive_user).equals(message())));

        // A login refused for a missing contract leaves the login form shown and no member code
        // stored.
        login(main, "csaba@example.com", "Csaba-1234");
        assertTrue(waitFor(() -> main.getString(R.string.no_contract_dialog_message).equals(message())));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_profile_loginLayout).getVisibility());
        assertEquals(0, AppPreferences.getInstance(main).getKr());
    }

    @Test
    public void refreshShowsNewData() throws Exception {
        MainActivity main = loggedIn("bela@example.com", "Bela-1234");
        assertEquals("Plastic", text(main, R.id.item_card_type));
        // The card becomes an ePass on the server; the refreshAfter timer (300 s) shows it.
        post("auth/epass/v2", "{\"kr\":\"100456\",\"appType\":\"sportapp\"}");
        // Advancing the main looper clock by 300 seconds runs the scheduled refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        assertTrue(waitFor(() -> text(main, R.id.item_card_type).equals("E-pass")));

        // The password changed elsewhere ends the token: pull-to-refresh logs in again with the
        // stored password, which is refused, shown and cleared.
        post("auth/password/v2", "{\"oldPassword\":\"Bela-1234\",\"newPassword\":\"Bela-5678\",\"appType\":\"sportapp\"}");
        // pull stands in for a swipe gesture, which is not simulated.
        SwipeRefreshLayout layout = main.findViewById(R.id.fragment_profile_mainContainer);
        pull(layout);
        assertTrue(waitFor(() -> main.getString(R.string.error_invalid_username_or_password).equals(message())));
        // A refused re-login stops the spinner, clears all three stored credentials and shows the
        // login form again.
        assertFalse(layout.isRefreshing());
        assertNull(AppPreferences.getInstance(main).getLogin());
        assertNull(AppPreferences.getInstance(main).getPassword());
        assertNull(AppPreferences.getInstance(main).getToken());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_profile_loginLayout).getVisibility());
        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void profilePictureFromGalleryAndCameraThenDeleted() throws IOException {
        // The public external storage directory points at a new temporary folder before the
        // activity starts.
        ShadowEnvironment.setExternalStoragePublicDirectory(RuntimeEnvironment.getTempDirectory().create("storage").resolve("emulated/0"));
        MainActivity main = loggedIn("bela@example.com", "Bela-1234");
        View dialog = pictureDialog(main);
        // No picture exists yet, so the delete option is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.delete).getVisibility());
        click(dialog.findViewById(R.id.gallery));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // Hands back the temporary file as the gallery's choice.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        assertTrue(ProfilePictureUtils.hasProfilePicture(main));

        // The camera asks for its permission first, then writes to the profile picture's uri.
        dialog = pictureDialog(main);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.delete).getVisibility());
        click(dialog.findViewById(R.id.camera));
        // Code 2 belongs to the camera request; LocationService asks for location with code 1.
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric only records the permission request, so the test grants it and delivers the
        // answer itself.
        main.onRequestPermissionsResult(2, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals("content://com.norrarex.app2.provider/pictures/profile_picture.jpg",
                capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());
        File file = new File(ProfilePictureUtils.getProfilePicturePath(main));
        // Three bytes at that path stand in for what the camera would write.
        Files.write(file.toPath(), new byte[] {4, 5, 6});
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        // The app decodes the camera's picture and stores it again as its own JPEG.
        assertNotEquals(3, file.length());

        // Deleting from a fresh dialog removes the stored picture.
        click(pictureDialog(main).findViewById(R.id.delete));
        assertFalse(ProfilePictureUtils.hasProfilePicture(main));
    }

    @Test
    public void profileLinks() {
        MainActivity main = startMain().get();
        tab(main, 3);
        click(main.findViewById(R.id.fragment_profile_registrationButton));
        // The registration and forgotten-password buttons each start a view intent with a fixed
        // address.
        assertEquals("https://ugyfelkapu.example/login", shadowOf(main).getNextStartedActivity().getDataString());
        click(main.findViewById(R.id.fragment_profile_forgotPasswordButton));
        assertEquals("https://ugyfelkapu.example/forgottendetails", shadowOf(main).getNextStartedActivity().getDataString());

        login(main, "anna@example.com", "Anna-1234");
        assertTrue(waitFor(() -> text(main, R.id.fragment_profile_nameTextView).length() > 0));
        // The name button opens a web view loaded with an HTML form whose fields carry the member
        // code, the email and a hash.
        click(main.findViewById(R.id.fragment_profile_nameButton));
        WebViewFragment web = (WebViewFragment) top(main);
        String html = shadowOf((WebView) web.getView().findViewById(R.id.web_view)).getLastLoadData().data;
        // The whole HTML is the failure message, so a mismatch shows the page.
        assertTrue(html, html.contains("action=\"https://portal.example/api/cportal-user-account-services/login\""));
        assertTrue(html.contains("name=\"username\" value=\"100123\""));
        assertTrue(html.contains("name=\"email\" value=\"anna@example.com\""));
        // The hash input is the member code and email, comma-separated inside square brackets.
        assertTrue(html.contains("name=\"hash\" value=\"" + HashUtil.hash("[100123, anna@example.com]") + "\""));
        // idle lets the back navigation finish before the info button is looked up.
        main.onBackPressed();
        idle();
        click(main.findViewById(R.id.fragment_profile_infoButton));
        assertTrue(top(main) instanceof PaymentFragment);
    }

    @Test
    public void profileMenuPaymentPasswordAndLogout() {
        MainActivity main = loggedIn("anna@example.com", "Anna-1234");
        menu(main, R.id.online_payment);
        assertTrue(top(main) instanceof PaymentFragment);
        main.onBackPressed();
        idle();
        menu(main, R.id.change_password);
        assertTrue(top(main) instanceof ChangePasswordFragment);
        main.onBackPressed();
        idle();

        menu(main, R.id.log_out);
        // Logging out first asks for confirmation; the positive button confirms it.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        AppPreferences preferences = AppPreferences.getInstance(main);
        assertNull(preferences.getLogin());
        assertNull(preferences.getPassword());
        assertNull(preferences.getToken());
        assertEquals(0, preferences.getKr());
        assertNull(AppDataCache.getInstance().getUserData());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_profile_loginLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_profile_mainContainer).getVisibility());
        // The check-in view is removed with the user data.
        assertNull(main.findViewById(R.id.checkInText));
    }

    @Test
    public void changePasswordStoresNewPasswordAndToken() {
        MainActivity main = loggedIn("anna@example.com", "Anna-1234");
        String token = AppPreferences.getInstance(main).getToken();
        menu(main, R.id.change_password);
        changePassword(main, "Anna-1234", "Anna-5678", "Anna-5678");
        assertTrue(waitFor(() -> "Anna-5678".equals(AppPreferences.getInstance(main).getPassword())));
        // A password change also replaces the stored token.
        assertNotEquals(token, AppPreferences.getInstance(main).getToken());
        // idle lets the change-password screen close.
        idle();
        assertFalse(top(main) instanceof ChangePasswordFragment);
    }

    @Test
    public void changePasswordErrorsShowTheirMessage() {
        MainActivity main = loggedIn("anna@example.com", "Anna-1234");
        menu(main, R.id.change_password);
        // Two different new passwords are refused locally, so the message is checked without
        // waiting.
        changePassword(main, "Anna-1234", "Anna-5678", "Anna-9999");
        assertEquals(main.getString(R.string.invalid_data_message), message());
        changePassword(main, "wrong", "Anna-5678", "Anna-5678");
        assertTrue(waitFor(() -> main.getString(R.string.error_invalid_username_or_password).equals(message())));
        // A new password the server refuses shows the invalid-data message too.
        changePassword(main, "Anna-1234", "Anna-0000", "Anna-0000");
        assertTrue(waitFor(() -> main.getString(R.string.invalid_data_message).equals(message())));
        // After the failures, the stored password is unchanged and the screen stays open.
        assertEquals("Anna-1234", AppPreferences.getInstance(main).getPassword());
        assertTrue(top(main) instanceof ChangePasswordFragment);
    }

    /**
     * Waits for the name field to fill, then idles so that follow-up work on the main thread has
     * run before the test goes on.
     */
    private MainActivity loggedIn(String email, String password) {
        MainActivity main = startMain().get();
        login(main, email, password);
        assertTrue(waitFor(() -> text(main, R.id.fragment_profile_nameTextView).length() > 0));
        idle();
        return main;
    }

    /**
     * Only submits the form; callers wait for the outcome themselves.
     */
    private static void login(MainActivity main, String email, String password) {
        tab(main, 3);
        ((TextView) main.findViewById(R.id.fragment_profile_emailEditText)).setText(email);
        ((TextView) main.findViewById(R.id.fragment_profile_passwordEditText)).setText(password);
        click(main.findViewById(R.id.fragment_profile_loginButton));
    }

    /**
     * The toolbar button opens the menu as a dialog fragment tagged "profile_menu", where the item
     * is clicked.
     */
    private static void menu(MainActivity main, int item) {
        click(main.findViewById(R.id.right_toolbar_button));
        click(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("profile_menu")).getView().findViewById(item));
    }

    /**
     * Opens the picture dialog, found by its "pick_image" tag.
     */
    private static View pictureDialog(MainActivity main) {
        click(main.findViewById(R.id.fragment_profile_profileImageView));
        return main.getSupportFragmentManager().findFragmentByTag("pick_image").getView();
    }

    private static void changePassword(MainActivity main, String old, String new1, String new2) {
        // Fills the fields of the top fragment, so the change-password screen must already be
        // open.
        View screen = top(main).getView();
        ((TextView) screen.findViewById(R.id.old_password_edit_text)).setText(old);
        ((TextView) screen.findViewById(R.id.new_password_edit_text1)).setText(new1);
        ((TextView) screen.findViewById(R.id.new_password_edit_text2)).setText(new2);
        click(screen.findViewById(R.id.change_password_button));
    }

    /** A finished pull-to-refresh gesture: the spinner shows and the layout's listener is called. */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // The listener sits in a private field of SwipeRefreshLayout, so reflection fetches it;
        // the lookup depends on that field's name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing does not call the listener, so the spinner is turned on first and the
        // listener called by hand, as after a real swipe.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** A change made elsewhere (another app of the member) on the server, with the stored token. */
    private static void post(String path, String body) throws IOException {
        // The path has no leading slash, so api.url has to end with one.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The token the app stored, so the change applies to the logged-in member.
        c.setRequestProperty("Authorization", "Bearer " + AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(UTF_8));
        }
        // getResponseCode sends the request; any status other than 200 fails the test.
        assertEquals(200, c.getResponseCode());
    }

    private static String text(MainActivity main, int id) {
        // Reads a TextView's current text as a String.
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
