package views;

import app.ui.base.BaseView;

/**
 * View contract of the home screen; HomePresenter makes no calls beyond BaseView.
 */
public interface HomeView extends BaseView {
}
