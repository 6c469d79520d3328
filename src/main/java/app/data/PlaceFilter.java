/*
 * Builds the place list for the current search by running six filters in turn over either the
 * search's own location list or the full cached list. Each filter reads the shared SearchFilters
 * singleton. It returns its input unchanged when its setting is unset, or a new list of matches
 * otherwise. The result is also stored in settings.filteredPlaces. When no filter applies, that
 * field refers to the very list object taken from the cache or from settings.locations.
 */
package app.data;

import android.text.TextUtils;

import com.norrarex.app2.model.OpeningHoursModel;
import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.model.SearchFilters;
import com.norrarex.app2.model.ServiceModel;

import java.util.ArrayList;
import java.util.List;

import app.styleable.AppUtils;
import app.styleable.GmsServices;
import app.styleable.OpeningHoursUtils;

/**
 *  Utilities for sorting through the full place list, based on filtering settings.
 *  Returns a temporary select of places satisfying these params.
 *  Does not modify the source place list.
 */
public class PlaceFilter {

  /**
   * Volatile so that a thread reading the field without the lock sees a fully built instance.
   */
  private static volatile PlaceFilter instance;

  private final SearchFilters settings = SearchFilters.getInstance();

  /**
   * Double-checked locking: the outer check skips the lock once the instance exists, and the inner
   * check stops two waiting threads from each creating one.
   */
  public static PlaceFilter getInstance() {
    if (instance == null) {
      synchronized (PlaceFilter.class) {
        if (instance == null) {
          instance = new PlaceFilter();
        }
      }
    }
    return instance;
  }

  public List getFilteredPlaces() {

    List places;

    // Uses settings.locations only when the search is active and that list exists; otherwise it
    // starts from the whole cache.
    if (settings.isActive && settings.locations != null) {
      places = settings.locations;
    } else {
      places = AppDataCache.getInstance().getPlaces();
    }

    // Opening hours runs first because it is the only filter that turns a null list into an empty
    // one; the later filters loop over the list without a null check.
    places = filterByOpeningHours(places);
    places = filterByName(places);
    places = filterByLocationTerms(places);
    places = filterByServices(places);
    places = filterByDistance(places);
    places = filterByCard(places);
    settings.filteredPlaces = places;
    return settings.filteredPlaces;
  }

  private List filterByCard(List places) {
    // -1 means no card is chosen; once a card is chosen, places with a null card list are dropped.
    if (this.settings.cardId != -1) {
      List<PlaceModel> cardOnly = new ArrayList<>();
      for (PlaceModel place : (List<PlaceModel>) places) {
        if (place.getCards() != null && place.getCards().contains(this.settings.cardId)) {
          cardOnly.add(place);
        }
      }

      return cardOnly;
    }

    return places;
  }

  private List filterByLocationTerms(List places) {
    if (!this.settings.locationTerms.isEmpty()) {

      // Called before the loop, so matching uses the term list as it stands after this call.
      AppDataCache.getInstance().addBudapestDistricts(this.settings.locationTerms);

      List<PlaceModel> locationTermOnly = new ArrayList<>();
      for (PlaceModel place : (List<PlaceModel>) places) {
        // A place passes if any one term appears in its own terms; the break stops it being added
        // once per matching term.
        for (String locationTerm : (List<String>) this.settings.locationTerms) {
          if (place.getLocationTerms()!=null) {
            if (place.getLocationTerms().contains(locationTerm)) {
              locationTermOnly.add(place);
              break;
            }
          }
        }
      }

      return locationTermOnly;
    }
    return places;
  }

  private List filterByName(List places) {
    // TextUtils.isEmpty covers both null and empty queries, and either leaves the list unchanged.
    if (!TextUtils.isEmpty(this.settings.query)) {
      List<PlaceModel> nameOnly = new ArrayList<>();
      for (PlaceModel place : (List<PlaceModel>) places) {
        if (AppUtils.containsIgnoreCase(AppUtils.removeAccents(place.getName()),
            AppUtils.removeAccents(this.settings.query))) {
          nameOnly.add(place);
        }
      }

      return nameOnly;
    }

    return places;
  }

  private List filterByServices(List places) {
    ArrayList<Integer> serviceIds = getServiceIds();
    // Category 900 is handled on its own. When it is selected, any place whose isOnline is true
    // passes without its services being checked.
    boolean onlineSelected = this.settings.categoryIds.contains(900);

    if (!serviceIds.isEmpty()) {
      List<PlaceModel> serviceOnly = new ArrayList<>();
      for (PlaceModel place : (List<PlaceModel>) places) {
        if (onlineSelected && place.isOnline()) {
          serviceOnly.add(place);
        } else {
          for (Integer placeServiceId : place.getServices()) {
            if (serviceIds.contains(placeServiceId)) {
              serviceOnly.add(place);
              break;
            }
          }

          // Skips the online-service loop when the place already matched through its regular
          // services, so it is never added twice.
          if (place.getOnlineServices() != null && !serviceOnly.contains(place)) {
            for (Integer placeOnlineServiceId : place.getOnlineServices()) {
              if (serviceIds.contains(placeOnlineServiceId)) {
                serviceOnly.add(place);
                break;
              }
            }
          }
        }
      }

      return serviceOnly;
    } else if (onlineSelected) {
      List<PlaceModel> onlineServicesOnly = new ArrayList<>();
      for (PlaceModel place : (List<PlaceModel>) places) {
        if (place.isOnline()) {
          onlineServicesOnly.add(place);
        }
      }
      return onlineServicesOnly;
    }

    return places;
  }

  /**
   * Tests whether an opening range overlaps the window from earliest to latest, all in minutes
   * after midnight.
   */
  private boolean isOpenDuring(OpeningHoursModel openingHours, int earliest, int latest) {
    if (openingHours == null) {
      return false;
    }

    int open = toMinutes(openingHours.getOpen());
    int close = toMinutes(openingHours.getClose());

    // Missing or unparsable times count as closed.
    if (open < 0 || close < 0) {
      return false;
    }

    // hours past midnight, e.g. 22:00-02:00, close on the next day
    if (close < open) {
      close += 24 * 60;
    }

    // Overlap is strict. Open 22:00 to 02:00 gives 1320 and 1560 after the shift. The window 23:00
    // to 24:00 (1380, 1440) passes because 1380 < 1440. The window 20:00 to 22:00 (1200, 1320)
    // fails because 1320 < 1320 is false.
    return Math.max(open, earliest) < Math.min(close, latest);
  }

  private List filterByOpeningHours(List places) {
    List<PlaceModel> openDuringTime = new ArrayList<>();

    if (places == null) {
      return openDuringTime;
    }

    // A null day or the full-day window 0 to 1440 disables the filter.
    if (settings.selectedDay != null && !(settings.earliestMinute == 0 && settings.latestMinute == 24 * 60)) {

      for (PlaceModel place : (List<PlaceModel>) places) {
        // A place can have several ranges on one day; a single overlapping range is enough to keep
        // it.
        for (OpeningHoursModel openingHours : (List<OpeningHoursModel>) OpeningHoursUtils.getHoursForDay(place, settings.selectedDay)) {
          if (isOpenDuring(openingHours, settings.earliestMinute, settings.latestMinute)) {
            openDuringTime.add(place);
            break;
          }
        }
      }
      return openDuringTime;

    }

    return places;
  }

  // convert 08:30 to minutes
  private int toMinutes(String hourDotMinute) {
    // Returns -1 for null, empty, not exactly two parts, or non-numeric input. Otherwise "08:30"
    // gives 8*60+30 = 510, and no range check is made, so "25:99" gives 1599.
    if (hourDotMinute == null || hourDotMinute.isEmpty()) return -1;
    String[] spt = hourDotMinute.split(":");
    if (spt.length != 2) return -1;
    try {
      int hr = Integer.parseInt(spt[0]);
      int min = Integer.parseInt(spt[1]);
      return hr * 60 + min;
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  private List filterByDistance(List places) {

    // A distance of 0 or less disables the filter.
    if (this.settings.distance > 0) {
      // The last known location is stored in settings for later runs; if it is still null, the
      // list passes through unfiltered.
      if (this.settings.userLocation == null) {
        this.settings.userLocation = GmsServices.getLocationService().getLastLocation();
      }
      if (this.settings.userLocation != null) {
        List<PlaceModel> placesWithinDistance = new ArrayList<>();
        for (PlaceModel place : (List<PlaceModel>) places) {
          // A place exactly at the set distance is kept.
          if (AppUtils.distanceToPlace(this.settings.userLocation, place)
              <= settings.distance) {
            placesWithinDistance.add(place);
          }
        }

        return placesWithinDistance;
      }
    }

    return places;
  }

  /**
   * Explicit service ids win; the services of the selected categories are looked up in
   * RealmManager only when no service ids are chosen.
   */
  private ArrayList getServiceIds() {
    ArrayList<Integer> serviceIds = new ArrayList<>();

    if (this.settings.serviceIds.isEmpty() && !this.settings.categoryIds.isEmpty()) {
      for (ServiceModel service : (List<ServiceModel>) RealmManager.getServices(this.settings.categoryIds, false)) {
        serviceIds.add(service.getId());
      }
    } else {
      serviceIds.addAll(this.settings.serviceIds);
    }

    return serviceIds;
  }
}
