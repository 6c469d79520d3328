/*
 * Exercises the main activity's content screens under Robolectric, each test starting it with
 * startMain, startInbox or a view intent, then moving by taps, back presses or new intents.
 * Loading is asynchronous, so every check is preceded by waitFor or idle before it reads rows,
 * started intents, posted notifications, preferences or push-topic subscriptions. The inbox tests
 * share DEVICE as the secure Android id and read each entry's per-device status back with status.
 * The row helpers read only attached RecyclerView children, so results depend on the screen
 * heights set by the class and method Config qualifiers.
 */
package com.norrarex.app2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.fragment.contact.ContactFragment;
import com.norrarex.app2.ui.fragment.home.news.NewsFragment;
import com.norrarex.app2.ui.fragment.news_details.NewsDetailsFragment;
import com.norrarex.app2.ui.fragment.notification_webview.NotificationWebViewFragment;
import com.norrarex.app2.ui.fragment.notifications.NotificationsFragment;
import com.norrarex.app2.ui.fragment.offer_details.OfferDetailsFragment;
import com.norrarex.app2.ui.fragment.offers.OffersFragment;
import com.norrarex.app2.ui.fragment.payment.PaymentFragment;
import com.norrarex.app2.ui.fragment.place_details.PlaceDetailsFragment;
import com.norrarex.app2.ui.fragment.settings.SettingsFragment;
import com.norrarex.app2.ui.fragment.webview.WebViewFragment;
import com.norrarex.gms.MessagingService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.data.AppPreferences;

/** Jobs 13-20: news, menu, offers, contact, settings, notifications inbox, push, deep links. */
@Config(qualifiers = "h1000dp")
public class ContentJobsTest extends AppTest {

    /**
     * Written as ANDROID_ID by startInbox before the activity starts, and the key under which
     * status() is checked for the entries n1, n2 and n3.
     */
    private static final String DEVICE = "test-device-1";

    @Test
    @Config(qualifiers = "h640dp") // short enough that the first page's last row stays unbound
    public void newsTabPagesAndOpensDetails() {
        MainActivity a = startMain().get();
        RecyclerView list = find(a, NewsFragment.class).requireView().findViewById(R.id.recyclerView);
        // a progress row may stay behind the first page until the next page replaces it
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 10));
        // One element per insertion event holding its row count, so a page inserted as a single
        // range of two rows shows up as 2 rather than as two entries of 1.
        List<Integer> inserted = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(count);
            }
        });
        // scrolling to the last row loads the next page, which the adapter reports as a whole:
        // page 2 holds the two oldest
        list.scrollToPosition(9);
        // The first page fills at least ten rows; with the second page's two rows the count is
        // exactly 10 + 2 = 12.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 12));
        assertTrue(inserted.contains(2));
        // titleAt looks up by adapter position because after scrolling, child indexes no longer
        // match positions.
        list.scrollToPosition(11);
        idle();
        assertEquals("New season starts", titleAt(list, 11));

        list.scrollToPosition(0);
        idle();
        // After scrolling back to the top, child 0 is adapter position 0 again, so the child index
        // can be used directly.
        assertEquals("Year end", textOrNull(list.getChildAt(0), R.id.title));
        list.getChildAt(0).performClick();
        idle();
        NewsDetailsFragment details = find(a, NewsDetailsFragment.class);
        assertNotNull(details);
        assertTrue(waitFor(() -> "Year end".equals(textOrNull(details.requireView(), R.id.title))));
    }

    @Test
    public void menuTabAddsLoginEntriesAndRemovesThemOnLogout() {
        // Credentials are stored before startMain so the menu is built in its logged-in form from
        // the start.
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLogin("anna@example.com");
        prefs.setPassword("Anna-1234");
        MainActivity a = startMain().get();
        RecyclerView menu = menu(a);
        // Five entries are the three base ones plus Home and Payment, as the next assertion spells
        // out.
        assertTrue(waitFor(() -> menu.getAdapter().getItemCount() == 5));
        idle();
        assertEquals(List.of("Offers", "Contact", "Settings", "Home", "Payment"), menuNames(menu));

        menuEntry(a, "Home");
        assertNotNull(find(a, WebViewFragment.class));
        // Back pops the opened screen so the next menuEntry starts from the menu again.
        a.onBackPressed();
        idle();
        menuEntry(a, "Payment");
        assertNotNull(find(a, PaymentFragment.class));
        a.onBackPressed();
        idle();

        // confirmLogout only shows a dialog; the menu changes once its positive button is clicked,
        // and the same adapter then drops to the three base entries.
        a.confirmLogout();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("Offers", "Contact", "Settings"), menuNames(menu));
    }

    @Test
    public void offersGridOpensDetails() {
        MainActivity a = startMain().get();
        menuEntry(a, "Offers");
        RecyclerView grid = find(a, OffersFragment.class).requireView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 3));
        idle();
        // Child 1 is the second of the three grid cells.
        assertEquals("Massage", textOrNull(grid.getChildAt(1), R.id.title_text));
        grid.getChildAt(1).performClick();
        idle();
        OfferDetailsFragment details = find(a, OfferDetailsFragment.class);
        assertEquals("2000 Ft off", textOrNull(details.requireView(), R.id.subtitle));
    }

    @Test
    public void contactShowsOpeningTimesAndStartsLinks() {
        MainActivity a = startMain().get();
        menuEntry(a, "Contact");
        View contact = find(a, ContactFragment.class).requireView();
        // Waits until the opening times have loaded into the view before reading them.
        assertTrue(waitFor(() -> textOrNull(contact, R.id.opening_times).length() > 0));
        String times = textOrNull(contact, R.id.opening_times);
        // Each day is its name, a newline, its hours or Closed, then a blank line before the next
        // day.
        assertTrue(times, times.startsWith("Monday\n08:00 - 17:00\n\n"));
        assertTrue(times, times.contains("Friday\n08:00 - 14:00\n\nSaturday\n09:00 - 12:00\n\nSunday\nClosed"));

        tap(contact.findViewById(R.id.website));
        // Each tap starts one activity and getNextStartedActivity takes them in order, so taps and
        // reads must alternate.
        assertEquals("http://company.example/", shadowOf(a).getNextStartedActivity().getDataString());
        tap(contact.findViewById(R.id.address));
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("maps"));
        tap(contact.findViewById(R.id.phone));
        // The scheme-specific part is the number with the URI scheme stripped.
        assertEquals("+3610000000", shadowOf(a).getNextStartedActivity().getData().getSchemeSpecificPart());
        tap(contact.findViewById(R.id.email));
        // The email tap starts a chooser; the mail intent itself sits in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"info@support.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void settingsToggleSubscribesAndUnsubscribesThePushClient() throws Exception {
        MainActivity a = startMain().get();
        String topic = a.getString(R.string.push_topic);
        // The topic is subscribed already at launch, before Settings is opened.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic));
        menuEntry(a, "Settings");
        View toggle = find(a, SettingsFragment.class).requireView().findViewById(R.id.toggle_button_layout);
        idle();
        tap(toggle);
        assertFalse(AppPreferences.getInstance(a).isNotificationsEnabled());
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic));
        // A 350 ms wall-clock pause and a looper pass come before the second tap, which must
        // restore both the preference and the subscription.
        Thread.sleep(350);
        idle();
        tap(toggle);
        assertTrue(AppPreferences.getInstance(a).isNotificationsEnabled());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic));
    }

    @Test
    public void inboxOpensEntriesAndMarksThemRead() {
        MainActivity a = startInbox();
        RecyclerView inbox = inbox(a);
        // Titles in on-screen order, read from the attached rows.
        assertEquals(List.of("Your device", "Our site", "Aqua Center", "Welcome"), titles(inbox));

        row(inbox, "Welcome").performClick();
        idle();
        NewsDetailsFragment news = find(a, NewsDetailsFragment.class);
        assertTrue(waitFor(() -> "New season starts".equals(textOrNull(news.requireView(), R.id.title))));
        // The read status is checked through status() for DEVICE with waitFor, as it is only set
        // after the tap.
        assertTrue(waitFor(() -> "read".equals(status(DEVICE, "n1"))));
        a.onBackPressed();
        idle();

        row(inbox, "Aqua Center").performClick();
        assertTrue(waitFor(() -> "read".equals(status(DEVICE, "n2"))));
        assertNotNull(find(a, PlaceDetailsFragment.class));
        a.onBackPressed();
        idle();

        row(inbox, "Our site").performClick();
        idle();
        assertNotNull(find(a, NotificationWebViewFragment.class));
    }

    @Test
    public void inboxDeletesWithConfirmationAndNextPageStartsAfterTheServerItems() {
        MainActivity a = startInbox();
        RecyclerView inbox = inbox(a);
        row(inbox, "Our site").findViewById(R.id.delete_button).performClick();
        // The negative button dismisses the dialog and all four rows stay.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(4, titles(inbox).size());

        row(inbox, "Our site").findViewById(R.id.delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The row disappears from the list at once, while the deleted status is only awaited
        // afterwards.
        assertEquals(List.of("Your device", "Aqua Center", "Welcome"), titles(inbox));
        assertTrue(waitFor(() -> "deleted".equals(status(DEVICE, "n3"))));

        // reopened: the deleted one is filtered out, and the next page starts after all four
        tap(a.findViewById(2131362217));
        tap(a.findViewById(2131362217));
        RecyclerView again = inbox(a);
        // The reopened inbox is a new list, so it is looked up again and awaited until three rows
        // show.
        assertTrue(waitFor(() -> titles(again).size() == 3));
        idle();
        assertEquals(List.of("Your device", "Aqua Center", "Welcome"), titles(again));
    }

    @Test
    public void pushMessageShowsNotificationAndTapOpensTheScreen() {
        ActivityController<MainActivity> c = startMain();
        NotificationManager nm = c.get().getSystemService(NotificationManager.class);
        MessagingService service = Robolectric.setupService(MessagingService.class);
        // A data-only message: title, body, type, id and noti_id all arrive as data keys.
        service.onMessageReceived(new RemoteMessage(data("title", "Holidays", "body", "Check the hours",
                "type", "news", "id", "3", "noti_id", "7")));
        Notification shown = shadowOf(nm).getNotification(0);
        assertEquals("Holidays", shown.extras.getString(Notification.EXTRA_TITLE));

        // Delivering the intent saved in the notification's PendingIntent acts as a tap on the
        // notification.
        c.newIntent(shadowOf(shown.contentIntent).getSavedIntent());
        idle();
        NewsDetailsFragment news = find(c.get(), NewsDetailsFragment.class);
        assertNotNull(news);
        // The title awaited is that of the news entry loaded for id 3, not the push title.
        assertTrue(waitFor(() -> "Holiday opening hours".equals(textOrNull(news.requireView(), R.id.title))));
        c.get().onBackPressed();
        idle();

        // a message with a notification part goes through the simple notification, place by id
        service.onMessageReceived(new RemoteMessage(data("gcm.n.title", "Aqua", "gcm.n.body", "Open",
                "type", "place", "id", "2")));
        c.newIntent(shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent());
        idle();
        assertNotNull(find(c.get(), PlaceDetailsFragment.class));

        // data messages are dropped while notifications are switched off
        nm.cancelAll();
        AppPreferences.getInstance(c.get()).setNotificationsEnabled(false);
        service.onMessageReceived(new RemoteMessage(data("title", "Off", "type", "news", "id", "1")));
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void deepLinksToPartnerHostsOpenTheWebView() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://contracts.partner.example/sign?c=1"));
        // The link is the launch intent itself, so the web view must open during setup.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, link).setup();
        idle();
        assertNotNull(find(c.get(), WebViewFragment.class));
        // Popping the web view first makes the null check below meaningful for the http link.
        c.get().onBackPressed();
        idle();

        // Same host over plain http opens no web view; the https form below does.
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.service.example/x")));
        idle();
        assertNull(find(c.get(), WebViewFragment.class));
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.service.example/x")));
        idle();
        assertNotNull(find(c.get(), WebViewFragment.class));
    }

    // ---- helpers

    private MainActivity startInbox() {
        // Set before startMain so the app reads DEVICE as this device's id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE);
        MainActivity a = startMain().get();
        tap(a.findViewById(2131362217));
        RecyclerView inbox = inbox(a);
        // The inbox in these tests holds four entries; waiting for all four keeps later row
        // lookups from missing one.
        assertTrue(waitFor(() -> titles(inbox).size() == 4));
        idle();
        return a;
    }

    private static RecyclerView inbox(MainActivity a) {
        // Pending looper work runs first so the fragment is in place before it is looked up.
        idle();
        return find(a, NotificationsFragment.class).requireView().findViewById(R.id.recyclerView);
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per looper pass). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bundle data(String... pairs) {
        Bundle b = new Bundle();
        // Arguments are read as key, value pairs: data("a", "1", "b", "2") gives a=1 and b=2; an
        // odd count throws on the missing value.
        for (int i = 0; i < pairs.length; i += 2) b.putString(pairs[i], pairs[i + 1]);
        return b;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Children without a title_text view are skipped, so they do not appear in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title_text);
            if (t != null) names.add(t.getText().toString());
        }
        return names;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached rows are searched; a title scrolled off screen fails the lookup.
            if (title.equals(textOrNull(list.getChildAt(i), R.id.title_text))) return list.getChildAt(i);
        }
        // Failing here makes a missing row an assertion failure at the caller, not a null view.
        throw new AssertionError("no row " + title);
    }

    private static String titleAt(RecyclerView list, int position) {
        // Returns null when that position has no bound view holder, for example when it is off
        // screen.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : textOrNull(h.itemView, R.id.title);
    }
}
