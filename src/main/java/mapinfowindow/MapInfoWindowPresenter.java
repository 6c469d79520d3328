package mapinfowindow;

import android.text.TextUtils;

import app.ui.base.Presenter;

/**
 * Hands the place image to the panel; an empty url leaves the layout's image in place.
 */
public class MapInfoWindowPresenter extends Presenter<MapInfoWindowView> {

    public MapInfoWindowPresenter(MapInfoWindowView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {

    }

    public void loadImage(String url) {
        if (view != null && !TextUtils.isEmpty(url)) {
            view.showPlaceImage(url);
        }
    }
}
