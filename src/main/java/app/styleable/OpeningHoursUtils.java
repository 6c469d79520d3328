/*
 * Works out which opening-hour entries of a place cover a weekday and whether the place counts as
 * open now. Days are Monday-based indexes from 0 to 6, produced by getTodayIndex and matched
 * against each entry's inclusive start and end day. getOpenStatus reads entries in list order.
 * isOpenBetween compares the current time of day with an entry's times by parsing all three
 * through parseTime in the same HH:mm format.
 */
package app.styleable;

import android.text.TextUtils;

import com.norrarex.app2.model.OpeningHoursModel;
import com.norrarex.app2.model.PlaceModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class OpeningHoursUtils {
   /**
    * Returns an empty list, never null, when the place or its hours are missing. An entry with
    * start 0 and end 4 matches days 0 through 4.
    */
   public static List<OpeningHoursModel> getHoursForDay(PlaceModel place, int day) {
      ArrayList<OpeningHoursModel> _result = new ArrayList<OpeningHoursModel>();
      if (place != null && place.getOpeningHours() != null) {
         Iterator iterator = place.getOpeningHours().iterator();

         while (iterator.hasNext()) {
            OpeningHoursModel hours = (OpeningHoursModel)iterator.next();
            if (hours.getStart() <= day && hours.getEnd() >= day) {
               _result.add(hours);
            }
         }
      }

      return _result;
   }

   // Day of week as an index starting at Monday (0) and ending at Sunday (6)
   public static int getTodayIndex() {
      Calendar calendar = Calendar.getInstance(new Locale(AppUtils.language));
      calendar.setFirstDayOfWeek(Calendar.MONDAY);
      // DAY_OF_WEEK runs from Sunday (1) to Saturday (7). The switch shifts it so that Monday (2)
      // gives 0 and Sunday (1) gives 6.
      switch (calendar.get(Calendar.DAY_OF_WEEK)) {
         case 1:
            return 6;
         case 2:
         default:
            return 0;
         case 3:
            return 1;
         case 4:
            return 2;
         case 5:
            return 3;
         case 6:
            return 4;
         case 7:
            return 5;
      }
   }

   public static OpenStatus getOpenStatus(PlaceModel place) {
      int todayIndex = getTodayIndex();
      // place and its hours list must not be null here, unlike in getHoursForDay.
      Iterator iterator = place.getOpeningHours().iterator();

      while (iterator.hasNext()) {
         OpeningHoursModel hours = (OpeningHoursModel)iterator.next();
         if (hours.getStart() <= todayIndex && hours.getEnd() >= todayIndex) {
            // An entry with text returns TABLE at once, while an entry whose times don't cover now
            // is skipped. So for entries [08:00–12:00, text] checked at 15:00, the result is
            // TABLE, and with no matching entry it is CLOSED.
            if (TextUtils.isEmpty(hours.getText())) {
               if (isOpenBetween(hours.getOpen(), hours.getClose())) {
                  return OpenStatus.OPEN;
               }
               continue;
            }

            return OpenStatus.TABLE;
         }
      }

      return OpenStatus.CLOSED;
   }

   private static boolean isOpenBetween(String open, String close) {
      if (!TextUtils.isEmpty(open) && !TextUtils.isEmpty(close)) {
         Date openDate = parseTime(open);
         Date closeDate = parseTime(close);
         // Hour and minute are not zero-padded, so 9:05 becomes "9:5", which the default lenient
         // format still parses. Parsing all three strings the same way puts them on the same date,
         // so only the time of day is compared.
         Date currentDate = parseTime(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + ":" + Calendar.getInstance().get(Calendar.MINUTE));
         // Both bounds are strict: with 08:00 to 17:00, exactly 08:00 and exactly 17:00 count as
         // not open.
         return openDate != null
            && closeDate != null
            && currentDate != null
            && openDate.before(currentDate)
            && closeDate.after(currentDate);
      } else {
         return false;
      }
   }

   private static Date parseTime(String timeString) {
      // A new format is made on each call because SimpleDateFormat instances are not thread-safe.
      SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", new Locale(AppUtils.language));
      dateFormat.setCalendar(Calendar.getInstance());

      Date _result = null;
      try {
         _result = dateFormat.parse(timeString);
      } catch (ParseException e) {
         e.printStackTrace();
      }

      // Returns null when the text doesn't parse; isOpenBetween treats that as not open.
      return _result;
   }

   /**
    * TABLE marks a matching entry that has text instead of times.
    */
   public static enum OpenStatus {
      OPEN,
      CLOSED,
      TABLE;
   }
}
