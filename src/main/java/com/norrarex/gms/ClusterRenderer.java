/*
 * Renders clustered place markers on the map. Single items use the resource given to the
 * constructor. Clusters get a bitmap from IconGenerator that shows the item count over an inflated
 * layout, and fall back to the same resource if that bitmap fails. Whether a group is drawn as one
 * cluster depends on minClusterSize, which MapController switches between 2 and 0 as the zoom
 * changes.
 */
package com.norrarex.gms;

import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;

public class ClusterRenderer extends DefaultClusterRenderer<PlaceClusterItem> {

    private final IconGenerator iconGenerator;
    /**
     * Starts at 0, which disables clustering until setMinClusterSize is called.
     */
    private int minClusterSize;
    private final int clusterIconResId;

    public ClusterRenderer(Context context, GoogleMap map, ClusterManager<PlaceClusterItem> clusterManager, int clusterIconResId) {
        super(context, map, clusterManager);

        this.iconGenerator = new IconGenerator(context);

        View clusterIcon = LayoutInflater.from(context).inflate(LayoutIds.clusterIconLayout, null);
        ImageView clusterImageView = clusterIcon.findViewById(ViewIds.clusterIcon);
        clusterImageView.setImageResource(clusterIconResId);
        iconGenerator.setContentView(clusterIcon);

        iconGenerator.setTextAppearance(StyleIds.clusterStyle);

        // Removes IconGenerator's default bubble, so the inflated layout alone forms the icon.
        iconGenerator.setBackground(null);
        this.clusterIconResId = clusterIconResId;
    }

    @Override
    protected void onBeforeClusterItemRendered(PlaceClusterItem item, MarkerOptions markerOptions) {
            drawItem(item, markerOptions);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<PlaceClusterItem> cluster, MarkerOptions markerOptions) {
        try {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(Integer.toString(cluster.getSize()))));
        } catch (RuntimeException | OutOfMemoryError e) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(clusterIconResId));
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<PlaceClusterItem> cluster) {
        // A value of 0 or below means nothing is clustered. Example: with 2, a group of 3 items
        // becomes one cluster marker, while a lone item stays an ordinary marker.
        return minClusterSize > 0 && minClusterSize <= cluster.getSize();
    }

    protected void drawItem(PlaceClusterItem item, MarkerOptions markerOptions) {
        // The icon is set before super.onBeforeClusterItemRendered runs with these options.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(clusterIconResId));
        super.onBeforeClusterItemRendered(item, markerOptions);
    }

    public void setMinClusterSize(int minClusterSize)
    {
        this.minClusterSize = minClusterSize;
    }
}
