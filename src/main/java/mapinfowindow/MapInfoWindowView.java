package mapinfowindow;

import android.graphics.Bitmap;

import app.ui.base.BaseView;

/**
 * View of the small place panel over the map.
 */
public interface MapInfoWindowView extends BaseView {
    void showPlaceImage(String url);

    void showImageBitmap(Bitmap bitmap);
}
