// Stand-in for Google Maps' BitmapDescriptor (play-services-maps): a marker image; the stand-in map
// draws nothing, so it keeps none.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {}
}
