/*
 * Shows one web page in a WebView for a notification. newInstance stores the address in the
 * arguments bundle, onCreate reads it into url, and onViewCreated loads it. Links tapped inside
 * the page open in the same WebView. The toolbar's left icon and loadData both close the screen by
 * asking the main activity to remove this fragment with a slide animation.
 */
package com.norrarex.app2.ui.fragment.notification_webview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norrarex.app2.R;
import com.norrarex.app2.model.ui_model.ToolbarInfo;

import app.ui.base.BaseFragment;

import notificationwebview.NotificationWebViewPresenter;
import notificationwebview.NotificationWebViewView;

public class NotificationWebViewFragment extends BaseFragment<NotificationWebViewPresenter> implements NotificationWebViewView {

    /**
     * Assigned by NotificationWebViewFragment_ViewBinding from the layout view with the webView
     * id.
     */
    @BindView(R.id.webView)
    protected WebView webView;
    /**
     * The address to open, read from the arguments. A null or empty value means no page is loaded.
     */
    private String url;

    /**
     * The "url" key here must match the key read back in onCreate.
     */
    public static NotificationWebViewFragment newInstance(String url) {
        NotificationWebViewFragment fragment = new NotificationWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, url stays null and onViewCreated loads nothing.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131558479;
    }

    @Override
    public ToolbarInfo getToolbarInfo(Context context) {
        // The left icon click goes to loadData, which closes this screen. The right click handler
        // does nothing.
        return new ToolbarInfo.Builder()
                .withLeftIconResId(2131230926)
                .withTitle(null)
                .withListener(new ToolbarInfo.OnToolbarClickListener() {
                    @Override
                    public void onRightClick() {

                    }

                    @Override
                    public void onLeftClick() {
                        loadData();
                    }
                }).build();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public void loadData() {
        if (getMainActivity() != null) {
            getMainActivity().removeFragmentWithSlideAnim(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMainActivity().refreshFloatingMenuState();
        webView.getSettings().setJavaScriptEnabled(true);
        // Loading the clicked address in the same view and returning true keeps navigation inside
        // this WebView, so the system does not pick another handler.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // TextUtils.isEmpty covers both a missing argument (null) and an empty string, so neither
        // case starts a load.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }

    @Override
    protected NotificationWebViewPresenter createPresenter() {
        return new NotificationWebViewPresenter(this);
    }
}
