package models;

/**
 * A saved place as a marker on the map: position, title, icon and colour resource.
 */
public class MapMarker {

    public final long id;
    public final double latitude;
    public final double longitude;
    public final String title;
    public final int iconResId;
    public final int colorResId;

    public MapMarker(long id, double latitude, double longitude, String title, int iconResId, int colorResId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.iconResId = iconResId;
        this.colorResId = colorResId;
    }
}
