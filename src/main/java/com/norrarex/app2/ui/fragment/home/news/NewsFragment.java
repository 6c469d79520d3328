/*
 * Shows a paged news list and drops items dated in the future. The adapter calls loadNextPage to
 * ask NewsPresenter for more, and each showNews result is filtered, appended and advances page.
 * Nothing loads until refresh runs. After that, loadPageIfNeeded requests the current page only
 * while no page has arrived yet.
 */
package com.norrarex.app2.ui.fragment.home.news;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norrarex.app2.R;
import com.norrarex.app2.adapter.NewsAdapter;
import com.norrarex.app2.model.NewsModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.styleable.AppUtils;

import app.ui.base.BaseFragment;

import events.EventBus;

import news.NewsView;

public class NewsFragment extends BaseFragment<NewsPresenter>
        implements NewsView {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    private NewsAdapter newsAdapter;
    /**
     * Next page to request, starting at 1 with 10 items per request. showNews increments it after
     * each delivered page, even one that filters down to nothing.
     */
    private int page = 1;
    /**
     * Cleared by refresh; while it is true, onViewReady makes no request.
     */
    private boolean initialLoad = true;
    private boolean dataLoaded = false;

    /**
     * Keeps items whose parsed date is earlier than now, drops items whose date fails to parse,
     * and turns a null list into an empty one. For example, from items dated yesterday and
     * tomorrow only yesterday's is kept.
     */
    private List filterPastNews(List news) {
        List filtered = new ArrayList<>();

        if (news != null) {
            Date today = new Date(System.currentTimeMillis());
            for (Object o : news) {
                NewsModel n = (NewsModel) o;
                Date nd = AppUtils.parseUtcDate(n.getIsoDate());
                if (nd != null && nd.before(today)) {
                    filtered.add(n);
                }
            }
        }

        return filtered;
    }

    @Override
    protected int getLayoutId() {
        return 2131558477;
    }

    @Override
    protected void onViewReady() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        newsAdapter = new NewsAdapter(getMainActivity(), NewsFragment.this::loadNextPage);
        recyclerView.setAdapter(newsAdapter);

        // Once refresh has run, a recreated view requests the page again if nothing has loaded,
        // and publishes a false news flag.
        if (!initialLoad) {
            loadPageIfNeeded();
            EventBus.getInstance().publishNewsFlag(false);
        }
    }

    private void loadNextPage() {
        presenter.loadNews(page, 10);
    }

    @Override
    public void loadData() {
    }

    @Override
    protected String getScreenName() {
        return "NewsScreen";
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    public void refresh() {
        initialLoad = false;
        loadPageIfNeeded();
    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (newsAdapter != null && recyclerView != null) {
            // Posted to the recycler view, so the adapter change runs later on its message queue.
            recyclerView.post(() -> newsAdapter.setLoading(visible));
        }
    }

    @Override
    public void showNews(List news) {
        if (newsAdapter != null) {
            newsAdapter.addItems(filterPastNews(news));
            page++;
            dataLoaded = true;
        }
    }

    public void loadPageIfNeeded() {
        // After the first page arrives, further pages come only through the adapter's
        // loadNextPage.
        if (!dataLoaded && presenter != null) {
            presenter.loadNews(page, 10);
        }
    }
}
