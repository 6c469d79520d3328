package com.norrarex.gms;

import V3.b_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import l2.g_2;

/**
 * Draws single places with the static icon. Clusters get a generated icon that shows their size.
 */
public class ClusterRenderer extends b_2<PlaceClusterItem> {

    private final Z3.b_2 iconGenerator;
    /**
     * 0 turns clustering off; any positive value is the smallest group that gets clustered.
     */
    private int minClusterSize;
    private final int clusterIconResId;

    public ClusterRenderer(Context context, j2.c_2 map, T3.c_2<PlaceClusterItem> clusterManager, int clusterIconResId) {
        super(context, map, clusterManager);

        this.iconGenerator = new Z3.b_2(context);

        // The layout is inflated once, and its image is set before the view is passed to the icon
        // generator.
        View clusterIcon = LayoutInflater.from(context).inflate(LayoutIds.clusterIconLayout, null);
        ImageView mClusterImageView = clusterIcon.findViewById(ViewIds.clusterIcon);
        mClusterImageView.setImageResource(clusterIconResId);
        iconGenerator.g(clusterIcon);

        iconGenerator.i(StyleIds.clusterStyle);

        iconGenerator.e(null);
        this.clusterIconResId = clusterIconResId;
    }

    @Override
    protected void F(PlaceClusterItem item, g_2 markerOptions) {
            drawItem(item, markerOptions);
    }

    @Override
    protected void G(T3.a_2<PlaceClusterItem> cluster, g_2 markerOptions) {
        try {
            // If generating the bitmap fails, even with an OutOfMemoryError, the static icon is
            // used instead.
            markerOptions.x(l2.c_2.a(iconGenerator.d(Integer.toString(cluster.a()))));
        } catch (RuntimeException | OutOfMemoryError e) {
            markerOptions.x(l2.c_2.b(clusterIconResId));
        }
    }

    @Override
    protected boolean J(T3.a_2<PlaceClusterItem> cluster) {
        // Example: with a minimum of 2, a group of 3 is clustered. With 0, nothing is.
        return minClusterSize > 0 && minClusterSize <= cluster.a();
    }

    protected void drawItem(PlaceClusterItem cluster, g_2 markerOptions) {
        // The icon is set before super.F runs with these options.
        markerOptions.x(l2.c_2.b(clusterIconResId));
        super.F(cluster, markerOptions);
    }

    public void setMinClusterSize(int minClusterSize)
    {
        this.minClusterSize = minClusterSize;
    }
}
