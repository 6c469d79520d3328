package views;

import com.norrarex.app2.model.PlaceDetailsModel;
import com.norrarex.app2.model.PlaceModel;

import app.ui.base.BaseView;

/**
 * View calls made by PlaceDetailsPresenter and its callbacks.
 */
public interface PlaceDetailsView extends BaseView {
    void showPlaceDetails(PlaceDetailsModel placeDetailsModel);

    void showPlace(PlaceModel placeModel);

    void showRating(float rating);
}
