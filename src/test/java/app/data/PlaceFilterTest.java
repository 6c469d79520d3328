/*
 * Robolectric tests of PlaceFilter. Before each test, a configuration and three places go into
 * AppDataCache and the main looper is idled so that any work posted to the main thread runs before
 * filtering. Each test then sets fields on the shared SearchFilters singleton and compares the ids
 * of getFilteredPlaces, in returned order, with the expected list.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrarex.app2.AppTestRunner;
import com.norrarex.app2.model.ConfigurationModel;
import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.model.SearchFilters;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The search's place filters, over the cached places or a special package's places. */
@RunWith(AppTestRunner.class)
public class PlaceFilterTest {

    /**
     * One entry, 06:00 to 10:00 on days 0 to 4, used only by place 1; the opening-hours test
     * depends on its close time.
     */
    private static final String HOURS = "[{open: '06:00', close: '10:00', text: '', days: {start: 0, end: 4}}]";
    /**
     * Place 1 takes card 1 and service 2; place 2 is online, takes cards 1 and 2, and offers
     * service 5 both in person and online; place 3 takes card 2, offers service 4 and has
     * text-only hours on every day.
     */
    private static final String PLACES = "["
            + "{id: 1, name: 'Úszóház', locationTerms: ['Budapest XI'], coordinates: [47.47, 19.05], cards: [1],"
            + " services: [2], onlineServices: [], openingHours: " + HOURS + "},"
            + "{id: 2, name: 'Yoga Online', locationTerms: ['Szeged'], coordinates: [46.25, 20.14], cards: [1, 2],"
            + " services: [5], onlineServices: [5], isOnline: true, openingHours: []},"
            + "{id: 3, name: 'Squash', locationTerms: ['Budapest'], coordinates: [47.50, 19.04], cards: [2],"
            + " services: [4], onlineServices: [], openingHours: [{open: '', close: '', text: 'By appointment', days: {start: 0, end: 6}}]}]";

    private final SearchFilters filters = SearchFilters.getInstance();

    @Before
    public void cachePlacesAndConfiguration() {
        // Services map to categories here: 2 to 2, 4 to 3, 5 to 1; both "Budapest" and "Budapest
        // XI" are terms, so the district rule can be tested.
        AppDataCache.getInstance().setConfiguration(new Gson().fromJson("{cards: [], cities: [],"
                + " locationTerms: ['Budapest', 'Budapest XI', 'Szeged'], serviceCategories: [{id: 1}, {id: 2}, {id: 3}],"
                + " services: [{id: 2, serviceCategoryIds: [2]}, {id: 4, serviceCategoryIds: [3]}, {id: 5, serviceCategoryIds: [1]}]}",
                ConfigurationModel.class));
        AppDataCache.getInstance().setPlaces(places(PLACES));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nameIgnoresCaseAndAccentsAndBudapestTakesItsDistricts() {
        // "USZO" only matches "Úszóház" if case and accents are both ignored.
        filters.query = "USZO";
        assertEquals(List.of(1), ids());
        filters.query = null;
        // "Budapest" also keeps place 1, whose term is "Budapest XI".
        filters.locationTerms.add("Budapest");
        assertEquals(List.of(1, 3), ids());
    }

    @Test
    public void servicesComeFromTheCategoriesUnlessChosenAndOnlineAddsOnlinePlaces() {
        // Category 1 holds only service 5, which only place 2 offers.
        filters.categoryIds.add(1);
        assertEquals(List.of(2), ids()); // once, though its service and online service both match
        filters.categoryIds.add(3);
        // With service 4 chosen, category 1's service 5 no longer counts, so place 2 drops out.
        filters.serviceIds.add(4);
        assertEquals(List.of(3), ids());
        // Adding category 900 brings back place 2, the one marked isOnline, although service 4 is
        // still chosen.
        filters.categoryIds.add(900);
        assertEquals(List.of(2, 3), ids());
        filters.categoryIds.clear();
        filters.serviceIds.clear();
        // Category 900 alone keeps only that online place.
        filters.categoryIds.add(900);
        assertEquals(List.of(2), ids());
    }

    @Test
    public void distanceIsMeasuredFromTheSearchCentreAndTheCardMustBeAccepted() {
        // Place 1 is about 3 km from this centre, place 3 under 1 km, place 2 roughly 160 km away;
        // only a limit in metres gives the expected ids.
        Location budapest = new Location("test");
        budapest.setLatitude(47.4979);
        budapest.setLongitude(19.0402);
        filters.userLocation = budapest;
        filters.distance = 10000;
        assertEquals(List.of(1, 3), ids());
        // Place 1 takes only card 1.
        filters.cardId = 2;
        assertEquals(List.of(3), ids());
    }

    @Test
    public void openingHoursMustOverlapTheChosenHoursOfTheChosenDay() {
        // 07:00 to 08:00 on day 0 lies inside place 1's hours; place 2 has no hours and place 3
        // only a text entry.
        filters.selectedDay = 0;
        filters.earliestMinute = 7 * 60;
        filters.latestMinute = 8 * 60;
        assertEquals(List.of(1), ids());
        filters.earliestMinute = 10 * 60; // it closes at 10:00
        filters.latestMinute = 11 * 60;
        assertEquals(List.of(), ids());
        // The full 0 to 1440 minute window keeps all three places on day 5, even place 1, whose
        // hours end on day 4.
        filters.selectedDay = 5;
        filters.earliestMinute = 0;
        filters.latestMinute = 24 * 60;
        assertEquals(List.of(1, 2, 3), ids());
    }

    @Test
    public void specialPackagePlacesAreFilteredInsteadOfTheCache() {
        // With isActive set, the filter works on filters.locations (places 2 and 3) rather than
        // the cache; both accept card 2.
        filters.isActive = true;
        filters.locations = places(PLACES).subList(1, 3);
        filters.cardId = 2;
        assertEquals(List.of(2, 3), ids());
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        // getFilteredPlaces yields untyped elements, so each is cast to PlaceModel.
        for (Object place : PlaceFilter.getInstance().getFilteredPlaces()) {
            ids.add(((PlaceModel) place).getId());
        }
        return ids;
    }

    private static List<PlaceModel> places(String json) {
        // The TypeToken keeps the element type; Gson's lenient parsing accepts the single quotes
        // and unquoted names of the JSON above.
        return new Gson().fromJson(json, new TypeToken<List<PlaceModel>>() {}.getType());
    }
}
