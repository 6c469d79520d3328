/*
 * View ids that MapController and ClusterRenderer look up inside the map, marker and cluster icon
 * layouts.
 */
package com.norrarex.gms;

public abstract class ViewIds {

    public static final int markerIcon = R.id.markerIcon;
    public static final int mapFragment = R.id.mapFragment;
    public static final int markerBackground = R.id.markerBackground;
    public static final int clusterIcon = R.id.clusterIcon;
}
