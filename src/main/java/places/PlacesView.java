package places;

import java.util.List;

import app.ui.base.BaseView;

/**
 * View calls made by PlacesPresenter.
 */
public interface PlacesView extends BaseView {
    void displayPlaces(List places);
}
