/*
 * Delivers the result of a news request to the NewsView held by NewsPresenter. Success and error
 * both hide the loading indicator first. Success then hands the list to showNews, and error shows
 * a connection error.
 */
package com.norrarex.app2.ui.fragment.home.news;

import com.norrarex.app2.networking.ApiCallback;

import java.util.List;

import news.NewsView;

class LoadCallback implements ApiCallback {

    final NewsPresenter presenter;

    LoadCallback(NewsPresenter presenter) {
        this.presenter = presenter;
    }

    public void onLoaded(List models) {
        ((NewsView) presenter.view).setProgressVisible(false);
        ((NewsView) presenter.view).showNews(models);
    }

    @Override
    public void onSuccess(Object data) {
        onLoaded((List) data);
    }

    @Override
    public void onError(String message) {
        ((NewsView) presenter.view).setProgressVisible(false);
        ((NewsView) presenter.view).showConnectionError();
    }
}
