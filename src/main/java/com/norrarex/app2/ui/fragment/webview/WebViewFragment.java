/*
 * Shows either inline HTML or a remote URL in a WebView, chosen by which argument the factory
 * method stored. onViewCreated configures the WebView and installs a client. The client submits
 * the first form of inline HTML once it loads and sends document or PDF links to an outside app.
 * Then the content is loaded. The toolbar's back icon and loadData both remove the fragment
 * through the main activity. Nothing is saved beyond the arguments bundle, so recreation reloads
 * from it.
 */
package com.norrarex.app2.ui.fragment.webview;

import web.WebViewView;
import web.WebViewPresenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norrarex.app2.R;
import com.norrarex.app2.model.ui_model.ToolbarInfo;

import java.net.MalformedURLException;
import java.net.URL;

import app.ui.base.BaseFragment;

public class WebViewFragment extends BaseFragment<WebViewPresenter> implements WebViewView {

    private String html;
    private String url;
    @BindView(R.id.web_view) protected WebView webView;

    public static WebViewFragment newInstanceWithHtml(String html) {
        Bundle bundle = new Bundle();
        bundle.putString("html", html);

        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);

        return webViewFragment;
    }

    public static WebViewFragment newInstanceWithUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);

        return webViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each factory sets only one key, so the other reads as null and is skipped in
        // onViewCreated.
        if (getArguments() != null) {
            html = getArguments().getString("html");
            url = getArguments().getString("url");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public ToolbarInfo getToolbarInfo(Context context) {
        return new ToolbarInfo.Builder()
                .withLeftIconResId(R.drawable.ic_back)
                .withTitle(null)

                .withListener(new ToolbarInfo.OnToolbarClickListener() {
                    @Override
                    public void onLeftClick() {
                        loadData();
                    }
                    @Override
                    public void onRightClick() {

                    }
                }).build();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public void loadData() {
        if (getMainActivity() != null) {
            getMainActivity().removeFragmentWithFadeAnim(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes the fragment is attached to the main activity at this point.
        getMainActivity().refreshFloatingMenuState();

        // JavaScript must be on for the form submit in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Inline HTML loaded with loadData reports a data:text/html URL, so only that page
                // gets its first form submitted; remote pages load untouched.
                if (url.startsWith("data:text/html")) {
                    view.evaluateJavascript("document.getElementsByTagName('form')[0].submit();", null);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try  {
                    // Both the requested and the current url must be valid
                    URL parsedUrl = new URL(url);
                    URL currentUrl = new URL(view.getUrl());

                    if (url.contains("document?id") || url.endsWith(".pdf")) {
                        // Open an external browser intent with this url
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.putExtra("type", "external_browser");
                        intent.setData(Uri.parse(url));
                        // The intent names no component, so the system picks the activity that
                        // handles the URL.
                        requireActivity().startActivity(intent);
                        return true;
                    }
                }
                catch (MalformedURLException exception) {
                    // A URL that fails to parse is logged and falls through to false, so the
                    // WebView loads the link itself.
                    exception.printStackTrace();
                }

                return false;
            }
        });

        // If both were set, the URL load below would run after this and replace the HTML.
        if (!TextUtils.isEmpty(html)) {
            // The page URL becomes a data: URL, which is what onPageFinished checks for.
            webView.loadData(html, "text/html", "UTF-8");
        }

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }
}
