package web;

import app.ui.base.BaseView;

/**
 * View contract of the web page screen; WebViewPresenter makes no calls beyond BaseView.
 */
public interface WebViewView extends BaseView {
}
