package web;

import app.ui.base.Presenter;

/**
 * The web page screen loads its content itself, so this presenter only holds the view.
 */
public class WebViewPresenter extends Presenter<WebViewView> {

    public WebViewPresenter(WebViewView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {

    }
}
