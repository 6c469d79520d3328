package offers;

import java.util.List;

import app.ui.base.BaseView;

/**
 * View calls made by OffersPresenter and its load callback.
 */
public interface OffersView extends BaseView {
    void showOffers(List offers);
}
