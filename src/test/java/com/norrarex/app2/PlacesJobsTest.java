/*
 * Exercises the places features of the main activity under Robolectric against the stub server. It
 * covers the places list with its sort dialog and offline cache, place details with rating and
 * gallery, the notification deep link, the map tab's markers and clusters, the radius sheet with
 * saved places, and the search filters. Tests reach the screens through tab, placesTab and map,
 * wait for asynchronous loads with waitFor and flush the main looper with idle. State held in
 * SearchFilters, AppDataCache and SavedPlacesStore carries between screens within a test, and
 * newProcess drops the listed singletons to imitate a restart. HostGeocoder replaces the platform
 * geocoder so that an address search answers at once with the addresses the test sets.
 */
package com.norrarex.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrarex.app2.ui.activity.main.MainActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.model.SavedPlace;
import com.norrarex.app2.model.SavedPlacesStore;
import com.norrarex.app2.model.SearchFilters;
import com.norrarex.app2.ui.dialog.GalleryDialog;
import com.norrarex.app2.ui.dialog.PlaceSortingDialog;
import com.norrarex.app2.ui.dialog.SelectionDialog;
import com.norrarex.app2.ui.fragment.header_gallery_item.HeaderGalleryItemFragment;
import com.norrarex.app2.ui.fragment.home.places.PlacesFragment;
import com.norrarex.app2.ui.fragment.map_info_window.MapInfoWindowFragment;
import com.norrarex.app2.ui.fragment.place_details.PlaceDetailsFragment;
import com.norrarex.app2.ui.fragment.search.SearchFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.AppDataCache;
import app.place.dialog.PlaceEditDialog;
import app.place.dialog.PlaceListDialog;
import app.radius.RadiusDialogFragment;
import app.data.AppPreferences;
import app.data.RealmManager;
import radius.RadiusSheet;
import repo.PlaceRepository;

/** Jobs 7-12: places list, place details, rating, map, radius and saved places, search. */
public class PlacesJobsTest extends AppTest {

    @Test
    public void placesTabListsServerPlacesSortedAndOpensDetails() {
        // Location permission lets the list sort by distance; without a location the list comes in
        // name order, as the offline test expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = startMain().get();
        // The user is placed in Szeged, so its online place comes first with a distance in metres.
        locate(activity, 46.26, 20.14); // Szeged
        RecyclerView list = placesTab(activity);
        // a known location sorts by distance, nearest first, each row showing its distance
        assertEquals(List.of("Online Yoga", "Aqua Center", "Iron Gym", "Squash Point"), names(list));
        assertTrue(text(list.getChildAt(0), R.id.distance_text).endsWith(activity.getString(R.string.meter_short)));
        // Card names are joined by a bar padded with two non-breaking spaces on each side.
        assertEquals("Basic\u00a0\u00a0|\u00a0\u00a0Premium\u00a0\u00a0|\u00a0\u00a0Student", text(list.getChildAt(0), R.id.card_text));

        // Clicking this view opens the sorting dialog, which is then looked up by class.
        activity.findViewById(2131361807).performClick();
        idle();
        find(activity, PlaceSortingDialog.class).getView().findViewById(R.id.abc_order).performClick();
        idle();
        // Name order moves Online Yoga to third, where distance order had it first.
        assertEquals(List.of("Aqua Center", "Iron Gym", "Online Yoga", "Squash Point"), names(list));
        // The fourth place takes visits by appointment, so its opening hours row is hidden.
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.opening_text).getVisibility()); // by appointment
        // cached for offline use
        assertTrue(waitFor(() -> RealmManager.getPlaceById(3) != null));

        // Row 1 in name order is Iron Gym, whose details must open.
        list.getChildAt(1).performClick();
        assertTrue(waitFor(() -> find(activity, PlaceDetailsFragment.class) != null
                && text(find(activity, PlaceDetailsFragment.class).getView(), R.id.place_details_name).equals("Iron Gym")));
    }

    @Test
    public void placeDetailsShowServerDetailsGalleryAndLinks() {
        MainActivity activity = startMain().get();
        RecyclerView list = placesTab(activity);
        // layout gives the rows bounds so getChildAt returns them and a click reaches them.
        layout(list);
        list.getChildAt(1).performClick(); // Iron Gym
        assertTrue(waitFor(() -> find(activity, PlaceDetailsFragment.class) != null));
        View details = find(activity, PlaceDetailsFragment.class).getView();
        // The rating appears once the details load; 4.50 is the average of the place's two
        // ratings, (4 + 5) / 2.
        assertTrue(waitFor(() -> text(details, R.id.place_details_rating).equals("4.50 / 5")));
        assertEquals("Iron Gym", text(details, R.id.place_details_name));
        assertEquals("Gym / Yoga", text(details, R.id.place_details_services));
        // its script goes, though a stray closing tag comes first
        String description = shadowOf((WebView) details.findViewById(R.id.place_details_description)).getLastLoadDataWithBaseURL().data;
        // Text from both sides of the stray closing tag must remain while the script call is gone.
        assertTrue(description.contains("free weights") && description.contains("Open to all cards.") && !description.contains("track("));
        assertEquals("06:00-22:00", text(details, R.id.place_details_monday));
        assertEquals("08:00-20:00", text(details, R.id.place_details_sunday));
        // One row per card the place accepts, three here.
        assertEquals(3, ((ViewGroup) details.findViewById(R.id.place_details_card_layout)).getChildCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.place_details_content_layout).getVisibility());
        // Only the links the place has are shown: a web address and no Facebook page.
        assertEquals(View.VISIBLE, details.findViewById(R.id.place_details_web).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.place_details_facebook).getVisibility());
        details.findViewById(R.id.place_details_web).performClick();
        // The web button starts an activity with the place's web address as its data.
        assertEquals("https://www.example.com/irongym", shadowOf(activity).getNextStartedActivity().getDataString());

        ViewPager gallery = details.findViewById(R.id.place_details_pager);
        // Two images in the header gallery.
        assertEquals(2, gallery.getAdapter().getCount());
        // Clicking this view inside the current gallery item opens the full gallery dialog.
        find(activity, HeaderGalleryItemFragment.class).getView().findViewById(2131362143).performClick();
        idle();
        assertNotNull(find(activity, GalleryDialog.class));
    }

    @Test
    public void placeOpenedByIdFromNotificationIsMarkedRead() {
        // A fixed device id lets the test ask the stub server for the notification's status on
        // this device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        // The extras name a place notification for place 2 with notification id n2, delivered to
        // the activity at start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", "place").putExtra("id", "2").putExtra("noti_id", "n2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> find(activity, PlaceDetailsFragment.class) != null
                && text(find(activity, PlaceDetailsFragment.class).getView(), R.id.place_details_name).equals("Aqua Center")));
        // Opening the place marks notification n2 as read for this device.
        assertTrue(waitFor(() -> status("device-7", "n2").equals("read")));
    }

    @Test
    public void ratingSendsTheRatingShowsTheNewAverageAndHidesTheBarNextTime() {
        MainActivity activity = startMain().get();
        RecyclerView list = placesTab(activity);
        layout(list);
        list.getChildAt(1).performClick(); // Iron Gym: 4 and 5
        assertTrue(waitFor(() -> find(activity, PlaceDetailsFragment.class) != null));
        View details = find(activity, PlaceDetailsFragment.class).getView();
        assertTrue(waitFor(() -> text(details, R.id.place_details_rating).equals("4.50 / 5")));
        RatingBar userBar = details.findViewById(R.id.place_details_user_rating);
        assertEquals(View.VISIBLE, userBar.getVisibility());
        // The user's 3 joins the 4 and 5, giving (4 + 5 + 3) / 3 = 4.00, shown with two decimals.
        userBar.setRating(3f);
        assertTrue(waitFor(() -> text(details, R.id.place_details_rating).equals("4.00 / 5")));
        // Once rated, the bar hides.
        assertEquals(View.GONE, userBar.getVisibility());
        // The rating is kept in preferences under place id 1.
        assertEquals(3, AppPreferences.getInstance(activity).getRating(1));

        details.findViewById(R.id.place_details_close_button).performClick();
        idle();
        // Reopening the same place still shows the new average and no rating bar.
        list.getChildAt(1).performClick();
        assertTrue(waitFor(() -> find(activity, PlaceDetailsFragment.class) != null));
        View again = find(activity, PlaceDetailsFragment.class).getView();
        assertTrue(waitFor(() -> text(again, R.id.place_details_rating).equals("4.00 / 5")));
        assertEquals(View.GONE, again.findViewById(R.id.place_details_user_rating).getVisibility());
    }

    /** The list is cached on the device; a later start without a connection shows it from there. */
    @Test
    public void offlineStartListsThePlacesFromTheCache() throws Exception {
        ActivityController<MainActivity> first = startMain();
        // Opening the places tab loads the list, and the list is written to the Realm cache.
        tab(first.get(), 1);
        // Place 4 in the cache shows that the list was stored before the activity goes.
        assertTrue(waitFor(() -> RealmManager.getPlaceById(4) != null));
        first.pause().stop().destroy();
        newProcess();
        // The server stops and the active network is removed, so the second start can only read
        // what was stored.
        server.stop();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        MainActivity activity = startMain().get();
        RecyclerView list = placesTab(activity);
        // Without a location the cached list comes in name order.
        assertEquals(List.of("Aqua Center", "Iron Gym", "Online Yoga", "Squash Point"), names(list));
        assertEquals("Yoga", AppDataCache.getInstance().getServiceName(5)); // the search names chosen services so
    }

    @Test
    public void mapTabShowsPlacesAsClusteredMarkersAndAMarkerTapOpensTheInfoWindowAndDetails() {
        MainActivity activity = startMain().get();
        tab(activity, 2);
        GoogleMap map = map(activity);
        // At the default camera every one of the four places has its own marker.
        assertTrue(waitFor(() -> map.getMarkers().size() == 4));
        // zoomed out, Budapest's two places become one cluster marker
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(47.2, 20.3), 7f));
        assertEquals(3, map.getMarkers().size());
        Marker squash = null;
        for (Marker m : map.getMarkers()) {
            // Single-place markers carry the place id as title, so "3" finds Squash Point's.
            if ("3".equals(m.getTitle())) squash = m;
        }
        assertNotNull(squash);
        map.clickMarker(squash);
        idle();
        MapInfoWindowFragment info = find(activity, MapInfoWindowFragment.class);
        assertEquals("Squash Point", text(info.getView(), R.id.placeName));
        // The show button replaces the info window with the details of the same place.
        info.getView().findViewById(R.id.showButton).performClick();
        idle();
        assertTrue(waitFor(() -> find(activity, PlaceDetailsFragment.class) != null && find(activity, MapInfoWindowFragment.class) == null));
        assertEquals("Squash Point", text(find(activity, PlaceDetailsFragment.class).getView(), R.id.place_details_name));

        // two places at one address keep a marker each, side by side
        PlaceRepository.getInstance().publish(new Gson().fromJson("[{id: 1, name: 'Iron Gym', coordinates: [47.4979, 19.0402]},"
                + " {id: 5, name: 'Iron Gym Pool', coordinates: [47.4979, 19.0402]}]", new TypeToken<List<PlaceModel>>() {}.getType()));
        // At zoom 19 the two places at identical coordinates are not clustered.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(47.4979, 19.0402), 19f));
        List<Marker> twins = map.getMarkers();
        // Both markers are present as ids 1 and 5, yet at different positions.
        assertEquals(List.of("1", "5"), placeMarkers(map));
        assertNotEquals(twins.get(0).getPosition(), twins.get(1).getPosition());
    }

    @Test
    public void radiusSheetDrawsTheCircleAndFiltersThePlacesAroundTheUserOrASavedPlace() {
        // A saved place stored before the start appears in the radius sheet as a centre named by
        // its tag.
        SavedPlace office = new SavedPlace();
        office.tag = "Office";
        office.address = "Debrecen";
        office.latitude = 47.53;
        office.longitude = 21.63;
        office.iconType = 2131230922;
        office.colorIndex = 2131100623;
        SavedPlacesStore.savePlace(RuntimeEnvironment.getApplication(), office);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = startMain().get();
        // The user's location is the centre of the first circle drawn.
        locate(activity, 47.4979, 19.0540);
        tab(activity, 2);
        GoogleMap map = map(activity);
        // placeMarkers counts only untagged single-place markers, so the saved place's marker is
        // not among the four.
        assertTrue(waitFor(() -> placeMarkers(map).size() == 4));

        ViewGroup sheet = (ViewGroup) find(activity, RadiusSheet.class).getView();
        // Child 1 of the sheet is its distance bar; 5 on it gives a 5000 m circle, so the bar
        // counts kilometres.
        slide((SeekBar) sheet.getChildAt(1), 5);
        assertEquals(1, map.getCircles().size());
        assertEquals(5000, map.getCircles().get(0).getRadius(), 0.1);
        assertEquals(47.4979, map.getCircles().get(0).getCenter().latitude, 1e-6);
        // Within 5 km of the user only places 1 and 2 remain.
        assertEquals(List.of("1", "2"), placeMarkers(map));

        // Choosing the saved place moves the circle to its coordinates, and within 5 km of it only
        // place 3 is left.
        entry(sheet, "Office").performClick();
        idle();
        assertEquals(47.53, map.getCircles().get(0).getCenter().latitude, 1e-6);
        assertEquals(List.of("3"), placeMarkers(map));
    }

    @Test
    @Config(shadows = HostGeocoder.class)
    public void savedPlacesAreAddedWithValidationChosenFromTheListAndSwipedAway() {
        // The only address the geocoder shadow returns, whatever name is searched.
        Address island = new Address(Locale.getDefault());
        island.setAddressLine(0, "Margaret Island, Budapest");
        island.setLatitude(47.527);
        island.setLongitude(19.047);
        HostGeocoder.addresses = List.of(island);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = startMain().get();
        locate(activity, 47.4979, 19.0540);
        tab(activity, 2);
        GoogleMap map = map(activity);
        ViewGroup sheet = (ViewGroup) find(activity, RadiusSheet.class).getView();
        slide((SeekBar) sheet.getChildAt(1), 5);
        // Two places lie within 5 km, as in the previous test.
        assertEquals(2, placeMarkers(map).size());

        // The + entry opens the edit dialog for a new saved place.
        entry(sheet, "+").performClick();
        idle();
        Dialog edit = find(activity, PlaceEditDialog.class).getDialog();
        // Saving with nothing filled is refused first for the missing address, shown as a toast.
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.place_address_missing), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.pe_search_edit)).setText("Margaret");
        RecyclerView results = edit.findViewById(R.id.pe_results_list);
        // Typing starts a geocoder search; the single address set above becomes the only result.
        assertTrue(waitFor(() -> results.getAdapter().getItemCount() == 1));
        layout(results);
        // Picking the result fills the address text of the dialog.
        results.getChildAt(0).performClick();
        assertEquals("Margaret Island, Budapest", text(edit.findViewById(R.id.pe_animator), R.id.pe_address_text));
        edit.findViewById(R.id.btn_save).performClick();
        // With an address but no name the name check fails next, so the address is checked before
        // the name.
        assertEquals(activity.getString(R.string.place_name_missing), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.pe_name_edit)).setText("Island");
        // The second icon and third colour buttons set the iconType and colorIndex asserted below.
        edit.findViewById(R.id.pe_icon_two).performClick();
        edit.findViewById(R.id.pe_color_three).performClick();
        edit.findViewById(R.id.btn_save).performClick();
        idle();
        List<SavedPlace> saved = SavedPlacesStore.getSavedPlaces(activity);
        assertEquals(1, saved.size());
        assertEquals("Island", saved.get(0).tag);
        assertEquals(47.527, saved.get(0).latitude, 1e-9);
        assertEquals(2131231139, saved.get(0).iconType);
        assertEquals(2131100625, saved.get(0).colorIndex);
        // its marker joins the map; the circle and the place markers stay
        assertEquals(1, map.getMarkers().stream().filter(m -> Long.valueOf(saved.get(0).id).equals(m.getTag())).count());
        assertEquals(1, map.getCircles().size());
        // Adding the saved place neither removes the circle nor changes the filtered place
        // markers.
        assertEquals(2, placeMarkers(map).size());

        // chosen from the list, it opens for editing
        entry(sheet, "Saved places").performClick();
        idle();
        RecyclerView rows = find(activity, PlaceListDialog.class).getDialog().findViewById(R.id.pl_recycler);
        layout(rows);
        // Each row shows the saved place's tag.
        assertEquals("Island", text(rows.getChildAt(0), android.R.id.text1));
        rows.getChildAt(0).performClick();
        idle();
        Dialog again = find(activity, PlaceEditDialog.class).getDialog();
        // Opened from the list, the dialog shows the edit title.
        assertEquals(activity.getString(R.string.place_edit_title), text(again.findViewById(R.id.pe_title_text).getRootView(), R.id.pe_title_text));
        ((EditText) again.findViewById(R.id.pe_name_edit)).setText("Margaret Island");
        again.findViewById(R.id.btn_save).performClick();
        idle();
        // Saving updates the same entry, which is now renamed, and the sheet entry follows the new
        // tag.
        assertEquals("Margaret Island", SavedPlacesStore.getSavedPlaces(activity).get(0).tag);
        assertNotNull(entry(sheet, "Margaret Island"));

        entry(sheet, "Saved places").performClick();
        idle();
        RecyclerView list = find(activity, PlaceListDialog.class).getDialog().findViewById(R.id.pl_recycler);
        // A left swipe on the first row deletes the saved place and removes its tagged marker from
        // the map.
        swipeLeft(list);
        assertTrue(SavedPlacesStore.getSavedPlaces(activity).isEmpty());
        assertEquals(0, map.getMarkers().stream().filter(m -> m.getTag() != null).count());
    }

    @Test
    public void searchFiltersThePlacesListAndAnEmptyResultOffersToClearTheFilters() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = startMain().get();
        locate(activity, 47.4979, 19.0540);
        RecyclerView list = placesTab(activity);
        // Clicking this view opens the search fragment.
        activity.findViewById(2131362394).performClick();
        idle();
        View search = find(activity, SearchFragment.class).getView();

        AutoCompleteTextView name = search.findViewById(R.id.query_entry);
        name.setText("iron");
        // Suggestions come from the place names; "iron" in lower case still matches Iron Gym, and
        // nothing else.
        assertTrue(waitFor(() -> name.getAdapter().getCount() == 1 && "Iron Gym".equals(name.getAdapter().getItem(0))));
        search.findViewById(R.id.select_city_button).performClick();
        // pick ticks the named rows of the open selection dialog and confirms it.
        pick(activity, "Downtown");
        assertEquals("Downtown", text(search, R.id.selected_location_terms));
        search.findViewById(R.id.service_category_container).performClick();
        pick(activity, "Fitness");
        search.findViewById(R.id.service_selection_container).performClick();
        pick(activity, "Yoga");
        assertEquals("Yoga", text(search, R.id.selected_services));
        RadioGroup cards = search.findViewById(R.id.radioGroup);
        // Card radio buttons are tagged with card ids, and the choice lands in SearchFilters.
        cards.findViewWithTag(2).performClick();
        assertTrue(waitFor(() -> SearchFilters.getInstance().cardId == 2));
        // distance: the bar at 2.5 km, kept as it is by the map dialog
        SeekBar distance = search.findViewById(R.id.distance_selector);
        slide(distance, 2500);
        search.findViewById(R.id.btn_distance_info).performClick();
        idle();
        // Confirming the radius dialog must leave the bar at 2500.
        find(activity, RadiusDialogFragment.class).getDialog().findViewById(R.id.confirm_button).performClick();
        idle();
        assertEquals(2500, distance.getProgress());
        // open on Mondays between 07:00 and 09:00
        ((MaterialButtonToggleGroup) search.findViewById(R.id.dayToggleGroup)).check(R.id.buttonDayMon);
        ((RangeSlider) search.findViewById(R.id.timeSlider)).setValues(420f, 540f);
        // Monday is stored as day index 0.
        assertEquals(Integer.valueOf(0), SearchFilters.getInstance().selectedDay);
        assertEquals(420, SearchFilters.getInstance().earliestMinute);
        assertEquals(540, SearchFilters.getInstance().latestMinute);

        search.findViewById(R.id.show_results).performClick();
        assertTrue(waitFor(() -> find(activity, SearchFragment.class) == null));
        // Only Iron Gym passes the name, location, service, card, distance and opening filters
        // together.
        assertEquals(List.of("Iron Gym"), names(list));

        // the filters stay, the card included; a name nothing has gives the clear-filters dialog
        activity.findViewById(2131362394).performClick();
        idle();
        View again = find(activity, SearchFragment.class).getView();
        RadioGroup cardsAgain = again.findViewById(R.id.radioGroup);
        // The checked card button still carries tag 2.
        assertEquals(2, cardsAgain.findViewById(cardsAgain.getCheckedRadioButtonId()).getTag());
        AutoCompleteTextView nameAgain = again.findViewById(R.id.query_entry);
        nameAgain.setText("Nowhere");
        // The keyboard's search action runs the search without the results button.
        nameAgain.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        // The positive button clears the filters: the location terms empty, the distance back to 0
        // and the list back to all four places.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", text(again, R.id.selected_location_terms));
        assertEquals(0, ((SeekBar) again.findViewById(R.id.distance_selector)).getProgress());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void specialPackageSearchListsThePlacesOfTheMembersPackage() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLogin("anna@example.com");
        // Stored credentials make the start log in.
        prefs.setPassword("Anna-1234");
        // a package that no card is named after: the search opens, the toggle on, no card taken
        server.changeMember("anna@example.com", m -> m.getAsJsonObject("card").addProperty("package", "Gold"));
        ActivityController<MainActivity> gold = startMain();
        // The search reads the member's package from the user data, so it must be loaded first.
        assertTrue(waitFor(() -> AppDataCache.getInstance().getUserData() != null));
        placesTab(gold.get());
        gold.get().findViewById(2131362394).performClick();
        idle();
        View goldSearch = find(gold.get(), SearchFragment.class).getView();
        // The toggle's label names the member's package.
        assertEquals("Special package: Gold", text(goldSearch, R.id.special_package_toggle_button));
        // Card 1 stays enabled because no card is named Gold.
        assertTrue(((RadioGroup) goldSearch.findViewById(R.id.radioGroup)).findViewWithTag(1).isEnabled());
        gold.pause().stop().destroy();

        server.changeMember("anna@example.com", m -> m.getAsJsonObject("card").addProperty("package", "Premium"));
        MainActivity activity = startMain().get();
        // The new user data must carry Premium before the search is opened.
        assertTrue(waitFor(() -> "Premium".equals(AppDataCache.getInstance().getUserData().getMessage().getPkg())));
        RecyclerView list = placesTab(activity);
        activity.findViewById(2131362394).performClick();
        idle();
        View search = find(activity, SearchFragment.class).getView();
        CompoundButton toggle = search.findViewById(R.id.special_package_toggle_button);
        assertEquals("Special package: Premium", toggle.getText().toString());
        // on by default: the package's card is chosen, also once the first card pick has settled
        assertTrue(toggle.isChecked());
        // Two idle passes let the later card pick run, so the check below sees the settled card.
        idle();
        idle();
        // Premium selects card id 2, while card 1 is disabled as long as the toggle is on.
        assertEquals(2, SearchFilters.getInstance().cardId);
        assertFalse(((RadioGroup) search.findViewById(R.id.radioGroup)).findViewWithTag(1).isEnabled());

        search.findViewById(R.id.show_results).performClick();
        assertTrue(waitFor(() -> find(activity, SearchFragment.class) == null));
        // Only the places that accept the Premium card remain.
        assertEquals(List.of("Aqua Center", "Squash Point"), names(list));
    }

    // ---- helpers

    /** The places tab opened, its list holding the four seeded places. */
    private static RecyclerView placesTab(MainActivity activity) {
        // Tab 1 is the places tab.
        tab(activity, 1);
        RecyclerView list = find(activity, PlacesFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for all four seeded places to load.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4));
        return list;
    }

    private static GoogleMap map(MainActivity activity) {
        // The one-element array lets the lambda store the map; idle runs the callback on the main
        // looper before the map is read.
        GoogleMap[] map = new GoogleMap[1];
        find(activity, SupportMapFragment.class).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    /** Ticks these rows of the open selection dialog and closes it. */
    private static void pick(MainActivity activity, String... names) {
        idle();
        View dialog = find(activity, SelectionDialog.class).getView();
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are matched on the text of this view inside each row; only laid-out rows are
            // checked, so a name beyond them is not ticked.
            if (List.of(names).contains(text(rows.getChildAt(i), 2131362487))) rows.getChildAt(i).performClick();
        }
        dialog.findViewById(R.id.ok_button).performClick();
        idle();
    }

    /** The titles (place ids) of the markers of single places. */
    private static List<String> placeMarkers(GoogleMap map) {
        List<String> ids = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            // Markers without a title, and those with a tag as saved places have, are left out.
            if (m.getTitle() != null && m.getTag() == null) ids.add(m.getTitle());
        }
        // Sorted so that tests compare with a list in id order, whatever order the map keeps its
        // markers in.
        Collections.sort(ids);
        return ids;
    }

    /** The user drags the bar to this value and lets go. */
    private static void slide(SeekBar bar, int progress) {
        // The listener is called in a drag's order: start, change with fromUser true, then stop.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        // The bar's own value is set too, so code reading getProgress sees the new value.
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
        idle();
    }

    /** An entry of the radius sheet's row of centres and actions. */
    private static View entry(ViewGroup sheet, String text) {
        // The entries are the children of the first child of the sheet's child 2, each a TextView.
        ViewGroup row = (ViewGroup) ((ViewGroup) sheet.getChildAt(2)).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((TextView) row.getChildAt(i)).getText().toString().equals(text)) return row.getChildAt(i);
        }
        // No entry with that text gives null.
        return null;
    }

    /** A finger swipes the first row to the left. */
    private static void swipeLeft(RecyclerView list) {
        layout(list);
        // The drag starts at 90% of the list's width, halfway down the first row.
        float width = list.getWidth(), y = list.getChildAt(0).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.9f, y, 0));
        // Eight moves of 10% each, 10 ms apart, take the finger to 10% of the width: 0.9 - 8 × 0.1
        // = 0.1.
        for (int i = 1; i <= 8; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, width * (0.9f - i * 0.1f), y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, width * 0.1f, y, 0));
        // Advancing the looper by a second lets the swipe animation finish before the deletion is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }

    /** The app's singletons are gone as after a new process; what it stored on the device stays. */
    private static void newProcess() throws Exception {
        // The listed classes lose their singletons; what is stored on the device, such as Realm
        // and preferences, stays.
        AppTestRunner.newProcess(PlacesJobsTest.class.getClassLoader(), "app.data.AppDataCache", "repo.PlaceRepository",
                "events.InitialDataBus", "app.events.DistanceSettings", "com.norrarex.app2.model.SearchFilters",
                "app.data.PlaceFilter", "events.LocationBus");
    }

    /**
     * The device's geocoding service: a name search answers with the addresses the test gives it.
     * (Robolectric's own Geocoder shadow answers only the listener form, per Geocoder object; the
     * app's blocking lookup would wait 15 s for a service that never answers.)
     */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /**
         * Static so a test can set it before the activity makes its Geocoder; empty unless a test
         * sets it.
         */
        static List<Address> addresses = List.of();

        @Implementation
        protected void getFromLocationName(String name, int max, double lowerLeftLatitude, double lowerLeftLongitude,
                double upperRightLatitude, double upperRightLongitude, Geocoder.GeocodeListener listener) {
            // Answers at once with the whole list; the name, the count and the bounds are ignored.
            listener.onGeocode(addresses);
        }
    }
}
