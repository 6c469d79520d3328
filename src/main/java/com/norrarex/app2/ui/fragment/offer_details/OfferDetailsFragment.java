/*
 * Shows one offer. newInstance puts the OfferModel into the arguments as a Parcelable, and
 * onViewReady reads it back. bindOffer then fills the image, title, subtitle and a WebView with
 * the offer's HTML text. No presenter is used, since createPresenter returns null. The toolbar's
 * left icon and loadData both remove the fragment from the main activity with a slide animation.
 */
package com.norrarex.app2.ui.fragment.offer_details;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.norrarex.app2.R;
import com.norrarex.app2.model.OfferModel;
import com.norrarex.app2.model.ui_model.ToolbarInfo;
import com.norrarex.app2.view.TopCropImageView;

import app.styleable.GlideWith;

import app.ui.base.BaseFragment;
import app.ui.base.BaseView;
import app.ui.base.Presenter;

public class OfferDetailsFragment extends BaseFragment implements BaseView{

    @BindView(R.id.contentLayout)
    protected RelativeLayout contentLayout;
    @BindView(R.id.image)
    protected TopCropImageView image;
    @BindView(R.id.subtitle)
    protected TextView subtitle;
    @BindView(R.id.webView)
    protected WebView webView;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    public static OfferDetailsFragment newInstance(OfferModel offerModel) {
        OfferDetailsFragment fragment = new OfferDetailsFragment();
        Bundle args = new Bundle();
        // The key "offer" must match the one read in onViewReady.
        args.putParcelable("offer",offerModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558481;
    }

    @Override
    public ToolbarInfo getToolbarInfo(Context context) {
        return new ToolbarInfo.Builder()
                .withLeftIconResId(2131230926)
                .withTitle("")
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
    public void onResume() {
        super.onResume();
        setUserVisibleHint(true);
    }

    @Override
    protected String getScreenName() {
        return "DiscountDetailsScreen";
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Nothing is bound when the arguments or the offer are missing, so the layout keeps its
        // default contents.
        if(getArguments() != null) {
            OfferModel offerModel = getArguments().getParcelable("offer");
            if(offerModel!=null) {
                bindOffer(offerModel);
            }
        }
    }

    @Override
    public void loadData() {
        if(getMainActivity() != null) {
            getMainActivity().removeFragmentWithSlideAnim(this);
        }
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Expects the views to be bound already. It is called from onViewReady.
     */
    public void bindOffer(OfferModel offerModel) {
        if(image != null) {
            // Glide shows the placeholder while loading and the error drawable if the load fails.
            GlideWith.with(this).load(offerModel.getImage()).placeholder(2131689472).error(2131230878).into(image);
        }
        title.setText(offerModel.getTitle());
        subtitle.setText(offerModel.getSubtitle());
        String base = "<html> <head><meta name=\"viewport\" content=\"width=device-width,  target-densitydpi=device-dpi, initial-scale=1.0, maximum-scale=1.0\">" +
                "<style type =\"text/css\">" +
                "@font-face {font-family: abelpro;" +
                " src: url(\"file:///android_res/font/abelpro_1.ttf\")}" +
                "img {max-width: 100% !important;height: auto !important;}" +
                "table {width: 100% !important;height: auto !important;}" +
                "a {word-wrap:break-word;}" +
                "body {font-family: abelpro !important;}" +
                "</style>" +
                "</head>" +
                "<body>" + offerModel.getText() + "</body>" +
                "</html>";

        // With a null base URL the WebView uses about:blank as the base, and the HTML string is
        // read as UTF-8.
        webView.loadDataWithBaseURL(null,base,"text/html", "UTF-8", null);
        webView.setHorizontalScrollBarEnabled(false);
        // A transparent background lets the fragment's layout show behind the text.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }
}
