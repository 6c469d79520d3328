/*
 * Immutable cluster item that holds a position, a title and an integer id. The builder only
 * carries these three values into the private constructor. MapController creates each item with
 * the id's decimal string as its title.
 */
package com.norrarex.gms;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Keeps the class from being removed or renamed when the code is shrunk.
 */
@Keep
public class PlaceClusterItem implements ClusterItem {

    private final LatLng position;
    private final String title;
    private final int id;

    private PlaceClusterItem(Builder builder) {
        this.position = builder.position;
        this.title = builder.title;
        this.id = builder.id;
    }

    /**
     * This id is what MapController reports through onMarkerClick.
     */
    public int getId() {
        return id;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        // No snippet is shown; an empty string is returned rather than null.
        return "";
    }

    public static final class Builder {

        private final LatLng position;
        private final String title;
        private final int id;

        public Builder(LatLng latLng, String title, int id) {
            this.position = latLng;
            this.title = title;
            this.id = id;
        }


        public PlaceClusterItem build() {
            return new PlaceClusterItem(this);
        }
    }
}
