// Stand-in for play-services-location's LocationRequest: the default request (a fix an hour), which
// takes fixes at most every ten minutes.
package com.google.android.gms.location;

public final class LocationRequest {

    final long minUpdateIntervalMillis = 600000;

    public LocationRequest() {}
}
