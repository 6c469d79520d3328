/*
 * Loads one news item for NewsDetailsView and, for screens opened from a notification, reports
 * that notification. Each request goes through NetworkUtils.executeIfConnected with the view. A
 * load turns progress on, and NewsCallback turns it off and then shows either the news or a
 * connection error. The notification report sends a "read" event whose callbacks do nothing.
 */
package com.norrarex.app2.ui.fragment.news_details;

import newsdetails.NewsDetailsView;

import app.ui.base.Presenter;

import com.norrarex.app2.model.NewsDetailsModel;
import com.norrarex.app2.networking.ApiCallback;
import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.NetworkUtils;
import com.norrarex.app2.networking.response_model.ResponseModel;

class NewsDetailsPresenter extends Presenter {

    NewsDetailsPresenter(NewsDetailsView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {

    }

    /**
     * fetchNews runs through executeIfConnected with the view as its first argument.
     */
    void loadNews(int id) {
        NetworkUtils.executeIfConnected(view, () -> fetchNews(id));
    }

    /**
     * Progress is turned on before the request; both NewsCallback paths turn it off again.
     */
    private void fetchNews(int id) {
        ((NewsDetailsView) view).setProgressVisible(true);
        ApiCalls.getNewsDetails(((NewsDetailsView) view).getMainActivity(), id, new NewsCallback(this));
    }

    void openFromNotification(String id) {
        NetworkUtils.executeIfConnected(view, () -> markNotificationAsRead(id));
    }

    private void markNotificationAsRead(String id) {
        // The event name "read" goes with the notification id to pushNotificationEvent.
        ApiCalls.pushNotificationEvent(((NewsDetailsView) view).getMainActivity(), id, "read", new ReadCallback(this));
    }

    /**
     * onError uses the outer view and onNewsLoaded uses presenter.view; both point to this
     * presenter's view, because fetchNews passes this.
     */
    private class NewsCallback implements ApiCallback<NewsDetailsModel> {

        final NewsDetailsPresenter presenter;

        NewsCallback(NewsDetailsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(NewsDetailsModel object) {
            onNewsLoaded(object);
        }

        @Override
        public void onError(String message) {
            ((NewsDetailsView) view).setProgressVisible(false);
            ((NewsDetailsView) view).showConnectionError();
        }

        public void onNewsLoaded(NewsDetailsModel news) {
            ((NewsDetailsView) presenter.view).setProgressVisible(false);
            ((NewsDetailsView) presenter.view).showNews(news);
        }
    }

    /**
     * Both result methods are empty, so a failed or successful read report changes nothing on
     * screen.
     */
    private class ReadCallback implements ApiCallback<ResponseModel> {

        final NewsDetailsPresenter presenter;

        ReadCallback(NewsDetailsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(ResponseModel object) {
            onResponse(object);
        }

        @Override
        public void onError(String message) {

        }

        public void onResponse(ResponseModel model) {

        }
    }
}
