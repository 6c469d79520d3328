/*
 * Shows a single image in a fragment. newInstance stores the URL in the arguments bundle, onCreate
 * reads it back into imageUrl, and onViewReady loads it into the bound imageView through GlideWith
 * with a placeholder drawable.
 */
package com.norrarex.app2.ui.fragment.gallery_item;

import android.os.Bundle;
import android.widget.ImageView;

import app.styleable.GlideWith;
import app.ui.base.BaseFragment;
import app.ui.base.Presenter;

import butterknife.BindView;

public class GalleryItemFragment extends BaseFragment {

    private String imageUrl;

    @BindView(2131362143)
    protected ImageView imageView;

    /**
     * The URL is passed through the arguments bundle because the framework restores arguments when
     * it re-creates the fragment.
     */
    public static GalleryItemFragment newInstance(String imageUrl) {
        GalleryItemFragment fragment = new GalleryItemFragment();
        Bundle args = new Bundle();
        args.putString("image_url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, imageUrl stays null, and the load in onViewReady receives null.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("image_url");
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131558471;
    }

    @Override
    protected String getScreenName() {
        return "";
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onViewReady() {
        // This relies on onCreate having already set imageUrl.
        GlideWith.with(getContext())
                .load(imageUrl)
                .placeholder(2131689472)
                .into(imageView);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }
}
