package com.norrarex.app2.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user's saved places as a JSON list in the app's shared preferences.
 */
public class SavedPlacesStore {

    private static final String KEY = "saved_places";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("aycm_preferences", Context.MODE_PRIVATE);
    }

    /**
     * In saving order; empty when nothing is stored.
     */
    public static List<SavedPlace> getSavedPlaces(Context context) {
        List<SavedPlace> places = new Gson().fromJson(prefs(context).getString(KEY, null),
                new TypeToken<List<SavedPlace>>() {}.getType());
        return places != null ? places : new ArrayList<>();
    }

    /**
     * A place with id 0 is added under a new id (set on the given object); otherwise it replaces
     * the stored place with the same id.
     */
    public static void savePlace(Context context, SavedPlace place) {
        List<SavedPlace> places = getSavedPlaces(context);
        if (place.id == 0) {
            for (SavedPlace p : places) {
                place.id = Math.max(place.id, p.id);
            }
            place.id++;
            places.add(place);
        } else {
            for (int i = 0; i < places.size(); i++) {
                if (places.get(i).id == place.id) {
                    places.set(i, place);
                }
            }
        }
        write(context, places);
    }

    public static void removeSavedPlace(Context context, int id) {
        List<SavedPlace> places = getSavedPlaces(context);
        for (int i = places.size() - 1; i >= 0; i--) {
            if (places.get(i).id == id) {
                places.remove(i);
            }
        }
        write(context, places);
    }

    private static void write(Context context, List<SavedPlace> places) {
        prefs(context).edit().putString(KEY, new Gson().toJson(places)).apply();
    }
}
