/*
 * Layout resource ids that MapController and ClusterRenderer inflate or return.
 */
package com.norrarex.gms;

public abstract class LayoutIds {

    public static final int clusterIconLayout = R.layout.view_cluster_icon;
    public static final int mapLayout = R.layout.map_layout;
    public static final int markerLayout = R.layout.view_marker;
}
