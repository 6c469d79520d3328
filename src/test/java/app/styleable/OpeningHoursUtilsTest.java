/*
 * Robolectric tests of OpeningHoursUtils on places parsed from inline JSON: which entries apply to
 * a day, and today's open status. Today depends on the default time zone, which one test changes
 * and restoreZone puts back after each test.
 */
package app.styleable;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.norrarex.app2.AppTestRunner;
import com.norrarex.app2.model.OpeningHoursModel;
import com.norrarex.app2.model.PlaceModel;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Opening hours: days 0 (Monday) to 6 (Sunday), both ends of a range included. */
@RunWith(AppTestRunner.class)
public class OpeningHoursUtilsTest {

    /**
     * Read when the test instance is built, before any test changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void hoursForADayAreTheEntriesWhoseDayRangeHoldsIt() {
        PlaceModel place = place("[{open: '06:00', close: '22:00', text: '', days: {start: 0, end: 4}},"
                + " {open: '08:00', close: '12:00', text: '', days: {start: 4, end: 6}}]");
        // Day 4 is the last day of the first entry and the first of the second, so both are
        // returned in list order.
        assertEquals(List.of("06:00"), opens(OpeningHoursUtils.getHoursForDay(place, 0)));
        assertEquals(List.of("06:00", "08:00"), opens(OpeningHoursUtils.getHoursForDay(place, 4)));
        assertEquals(List.of("08:00"), opens(OpeningHoursUtils.getHoursForDay(place, 6)));
        // A null place yields an empty list rather than an exception.
        assertEquals(List.of(), OpeningHoursUtils.getHoursForDay(null, 0));
    }

    @Test
    public void todayIsOpenClosedOrByTimetable() {
        // local time about noon, so that 00:00-23:59 holds it and the day doesn't change meanwhile
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        // LocalDate.now uses the zone set above, whose offset is 12 minus the UTC hour (UTC 20:xx
        // gives -08:00 and local 12:xx); getDayOfWeek counts Monday as 1, so subtracting 1 gives
        // the 0-based day, Sunday 7 becoming 6.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        assertEquals(today, OpeningHoursUtils.getTodayIndex());
        String day = "days: {start: " + today + ", end: " + today + "}";
        // The modulo wraps Sunday (6) around to Monday (0).
        String otherDay = "days: {start: " + (today + 1) % 7 + ", end: " + (today + 1) % 7 + "}";
        // an entry without times does not close the day: a later entry is still tried
        assertEquals(OpeningHoursUtils.OpenStatus.OPEN, OpeningHoursUtils.getOpenStatus(place(
                "[{open: '', close: '', text: '', " + day + "}, {open: '00:00', close: '23:59', text: '', " + day + "}]")));
        // An entry with only a text and no times gives TABLE.
        assertEquals(OpeningHoursUtils.OpenStatus.TABLE, OpeningHoursUtils.getOpenStatus(place(
                "[{open: '', close: '', text: 'By appointment', " + day + "}]")));
        // Hours on another day only leave today CLOSED.
        assertEquals(OpeningHoursUtils.OpenStatus.CLOSED, OpeningHoursUtils.getOpenStatus(place(
                "[{open: '00:00', close: '23:59', text: '', " + otherDay + "}]")));
    }

    private static PlaceModel place(String hours) {
        return new Gson().fromJson("{id: 1, name: 'P', openingHours: " + hours + "}", PlaceModel.class);
    }

    private static List<String> opens(List<OpeningHoursModel> hours) {
        List<String> opens = new ArrayList<>();
        for (OpeningHoursModel h : hours) {
            opens.add(h.getOpen());
        }
        return opens;
    }
}
