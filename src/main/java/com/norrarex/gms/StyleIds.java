/*
 * Text style resource that ClusterRenderer applies to the cluster count.
 */
package com.norrarex.gms;

public abstract class StyleIds {

    public static final int clusterStyle = R.style.ClusterStyle;
}
