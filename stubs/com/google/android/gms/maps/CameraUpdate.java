// Stand-in for Google Maps' CameraUpdate (play-services-maps): a camera move the stand-in map applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    /** The stand-in map has no screen; bounds are fitted into a notional square of this many pixels. */
    private static final int VIEWPORT_PX = 1024;

    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (bounds == null) {
            return CameraPosition.fromLatLngZoom(target, zoom != null ? zoom : current.zoom);
        }
        // Web Mercator: the world is 256 * 2^zoom pixels wide.
        double px = Math.max(1, VIEWPORT_PX - 2 * padding);
        double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
        double latSpan = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
        double span = Math.max(lngSpan, latSpan);
        double z = span <= 0 ? 21 : Math.log(px / (256 * span)) / Math.log(2);
        return CameraPosition.fromLatLngZoom(bounds.getCenter(), (float) Math.max(2, Math.min(21, z)));
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }
}
