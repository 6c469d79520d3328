package com.norrarex.app2.model;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * The one shared set of place search filters, read by PlaceFilter. Distances are in metres, times
 * in minutes from midnight, days as 0 = Monday .. 6 = Sunday.
 */
public class SearchFilters {

    private static SearchFilters instance;

    /** Selected category ids (900 = online). */
    public List<Integer> categoryIds = new ArrayList<>();
    /** Selected service ids. */
    public List<Integer> serviceIds = new ArrayList<>();
    /** Selected location terms. */
    public List<String> locationTerms = new ArrayList<>();
    /** Name search text. */
    public String query;
    /** Selected card id, -1 for any card. */
    public int cardId = -1;
    public Integer selectedDay;
    public int earliestMinute = 0;
    public int latestMinute = 24 * 60;
    public float distance;
    /** Centre of the distance filter. */
    public Location userLocation;
    /** Special package search: when on, places come from locations (the server's answer). */
    public boolean isActive;
    public List locations;
    /** The last filtered result. */
    public List filteredPlaces;

    public static synchronized SearchFilters getInstance() {
        if (instance == null) {
            instance = new SearchFilters();
        }
        return instance;
    }

    /**
     * Clears every filter and the special package search; the location is kept.
     */
    public void reset() {
        categoryIds.clear();
        serviceIds.clear();
        locationTerms.clear();
        query = null;
        cardId = -1;
        selectedDay = null;
        earliestMinute = 0;
        latestMinute = 24 * 60;
        distance = 0;
        isActive = false;
        locations = null;
    }
}
