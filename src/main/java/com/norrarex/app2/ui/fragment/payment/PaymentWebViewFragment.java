package com.norrarex.app2.ui.fragment.payment;

import app.payment.EndTransactionPresenter;
import app.payment.EndTransactionView;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;

import com.norrarex.app2.R;
import com.norrarex.app2.model.ui_model.ToolbarInfo;
import com.norrarex.app2.networking.ApiCalls;

import app.styleable.AppUtils;
import app.ui.base.BaseFragment;

public class PaymentWebViewFragment extends BaseFragment<EndTransactionPresenter> implements EndTransactionView {

    @BindView(R.id.wv_payment_gateway)
    protected WebView webView;

    /**
     * Set in onCreate from the arguments; when it is null or empty, onViewCreated loads nothing.
     */
    private String url;

    /**
     * Opens the given url in a Custom Tab.
     */
    private void openCustomTab(String url) {
        // Without a context (fragment detached) or a URL there is nothing to launch, so it returns
        // silently.
        if (getContext() == null || TextUtils.isEmpty(url)) {
            return;
        }

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        try {
            customTabsIntent.launchUrl(getContext(), Uri.parse(url));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            showErrorMessage(getString(R.string.bank_app_missing_message));
        }
    }

    @Override
    protected EndTransactionPresenter createPresenter() {
        return new EndTransactionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_web_view;
    }

    @Override
    public ToolbarInfo getToolbarInfo(Context context) {
        return new ToolbarInfo.Builder()
                .withTitle(null)
                .withListener(new ToolbarInfo.OnToolbarClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {

                    }
                }).build();
    }

    @Override
    protected String getScreenName() {
        // No screen name is given; isTrackingEnabled also returns false.
        return null;
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public void loadData() {
        if (getMainActivity() != null) {
            AppUtils.hideKeyboard(getMainActivity());
            getMainActivity().removeFragmentWithSlideAnim(this);
        }
    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMainActivity().refreshFloatingMenuState();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                Log.d("ExampleApp", "url: " + url);
                if (url.contains(ApiCalls.getPaymentReturnUrl())) {
                    // Takes what follows the return address plus one separator character. Example:
                    // return address R and URL "R/abc123" give "abc123". At least one character
                    // must follow the separator, or substring throws.
                    String transaction = url.substring(url.indexOf(ApiCalls.getPaymentReturnUrl()) + ApiCalls.getPaymentReturnUrl().length() + 1);
                    Log.d("ExampleApp", "transaction: " + transaction);
                    presenter.endTransaction(transaction);
                    // Returning true stops the WebView from loading the return page itself.
                    return true;
                } else if (url.contains("simple://")) {
                    openCustomTab(url);
                    return true;
                }
                // Any other URL gets the default handling and loads inside the WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read here, before onViewCreated, so the URL is ready when the WebView is set up.
            url = getArguments().getString("url");
        }
    }


    @Override
    public void close() {
        if (getMainActivity() != null) {
            getMainActivity().removeFragmentWithSlideAnim(this);
        }
    }
}
