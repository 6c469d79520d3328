/*
 * Requests pages of news for NewsView. loadNews hands fetchNews to
 * NetworkUtils.executeIfConnected. fetchNews shows the loading indicator and calls
 * ApiCalls.getNews with a LoadCallback, which hides the indicator again on success or error.
 */
package com.norrarex.app2.ui.fragment.home.news;

import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.NetworkUtils;

import app.ui.base.Presenter;

import news.NewsView;

class NewsPresenter extends Presenter {

    NewsPresenter(NewsView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {

    }

    void loadNews(int pageNumber, int pageSize) {
        NetworkUtils.executeIfConnected(view, () -> fetchNews(pageNumber, pageSize));
    }

    private void fetchNews(int pageNumber, int pageSize) {
        ((NewsView) view).setProgressVisible(true);
        ApiCalls.getNews(((NewsView) view).getActivity(), pageNumber, pageSize, new LoadCallback(this));
    }
}
