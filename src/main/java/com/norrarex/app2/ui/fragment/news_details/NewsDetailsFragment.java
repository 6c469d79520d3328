/*
 * Shows one news item loaded by id: its image, its title both in the content and in the toolbar, a
 * formatted date and an HTML body in a WebView. newInstance stores the id and the notification
 * flags. onViewReady pads the toolbar below the status bar, asks the presenter to load the news
 * and, when the screen came from a notification, to report it. It also hooks a
 * ToolbarAlphaListener on toolbarContent to the app bar's offset changes. The presenter drives
 * setProgressVisible and showNews. loadData and both close buttons remove the fragment with a fade
 * animation, and onStart and onStop update the main activity's floating menu.
 */
package com.norrarex.app2.ui.fragment.news_details;

import newsdetails.NewsDetailsView;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.base.BaseFragment;
import app.styleable.AppUtils;
import app.styleable.GlideWith;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.model.NewsDetailsModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;

import app.styleable.GlideRequestOptions;

import listeners.ToolbarAlphaListener;

public class NewsDetailsFragment extends BaseFragment<NewsDetailsPresenter> implements NewsDetailsView {

    @BindView(R.id.title) protected TextView title;
    @BindView(R.id.toolbarTitle) protected TextView toolbarTitle;
    @BindView(R.id.date) protected TextView date;
    @BindView(R.id.webView) protected WebView webView;
    @BindView(R.id.progressBar) protected ProgressBar progressBar;
    @BindView(R.id.image) protected ImageView image;
    @BindView(R.id.collapsing_toolbar) protected CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar) protected AppBarLayout appBarLayout;
    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.contentLayout) protected RelativeLayout contentLayout;
    @BindView(R.id.toolbarContent) protected RelativeLayout toolbarContent;

    /**
     * notificationId is read only when isOpenedFromNotification is true.
     */
    public static NewsDetailsFragment newInstance(int id, boolean isOpenedFromNotification, String notificationId) {
        Bundle args = new Bundle();
        args.putInt("news_id", id);
        args.putBoolean("is_opened_from_notification", isOpenedFromNotification);
        args.putString("notification_id", notificationId);

        NewsDetailsFragment fragment = new NewsDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The progress bar and the WebView are shown in turn: while loading the WebView is gone, and
     * afterwards the bar is. The null checks cover calls after unbind has cleared the views.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if (webView != null) {
            webView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558478;
    }

    @Override
    protected String getScreenName() {
        return "NewsDetailsScreen";
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        if (getContext() != null) {
            // Top padding equals the status bar height, so the toolbar content sits below it. This
            // is skipped when there is no context.
            toolbar.setPadding(0, AppUtils.getStatusBarHeight(getContext()), 0, 0);
            toolbar.setBackground(null);
        }

        if (getArguments() != null) {
            // getInt gives 0 when the key is absent, so a fragment not built by newInstance asks
            // for id 0.
            presenter.loadNews(getArguments().getInt("news_id"));

            if (getArguments().getBoolean("is_opened_from_notification")) {
                presenter.openFromNotification(getArguments().getString("notification_id"));
            }
        }

        // The listener is called on each app bar offset change and gets toolbarContent as its
        // view.
        appBarLayout.addOnOffsetChangedListener(new ToolbarAlphaListener(toolbarContent));
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public void loadData() {
        if (getMainActivity() != null) {
            getMainActivity().removeFragmentWithFadeAnim(NewsDetailsFragment.this);
        }
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void showNews(NewsDetailsModel news) {
        // Each view is null-checked because showNews may arrive after unbind has set the fields to
        // null.
        if (image != null) {
            GlideWith.with(this)
                    .load(news.getImageUrl())
                    .apply(new GlideRequestOptions().fitCenter())
                    .placeholder(2131689472)
                    .into(image);
        }

        if (title != null) {
            title.setText(news.getTitle());
        }

        if (toolbarTitle != null) {
            toolbarTitle.setText(news.getTitle());
        }

        if (date != null) {
            date.setText(AppUtils.formatDateTime(news.getIsoDate()));
        }

        if (webView != null) {
            // With a null base URL, the description is loaded as an HTML string with no base for
            // relative links. JavaScript is enabled and the background made transparent so the
            // layout behind shows through.
            webView.loadDataWithBaseURL(null, news.getDescription(), "text/html", "UTF-8", null);
            webView.setHorizontalScrollBarEnabled(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Both the content and the toolbar close buttons route here.
     */
    @OnClick({R.id.closeButton, R.id.toolbarCloseButton})
    protected void onCloseButtonClicked() {
        loadData();
    }

    @Override
    public NewsDetailsPresenter createPresenter() {
        return new NewsDetailsPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Objects.requireNonNull throws NullPointerException if the fragment has no main activity
        // at start or stop.
        setUserVisibleHint(true);
        Objects.requireNonNull(getMainActivity()).refreshFloatingMenuState();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop opens the floating menu with animation, and onStart refreshes its state.
        Objects.requireNonNull(getMainActivity()).openFloatingMenuAnimated();
    }
}
