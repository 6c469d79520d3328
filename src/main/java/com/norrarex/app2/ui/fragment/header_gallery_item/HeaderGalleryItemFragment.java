/*
 * Shows one image from a list of URLs, chosen by position, and opens a gallery dialog when it is
 * tapped. newInstance packs the position, the list and the negotiation flag into the arguments.
 * onViewReady reads them back, loads the URL at that position with GlideWith, attaches the click
 * handler, and sets or clears a greyscale filter according to the flag.
 */
package com.norrarex.app2.ui.fragment.header_gallery_item;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.widget.ImageView;

import app.styleable.GlideWith;
import app.ui.base.BaseFragment;
import app.ui.base.Presenter;

import butterknife.BindView;

import com.norrarex.app2.ui.dialog.GalleryDialog;

import java.util.ArrayList;

import app.styleable.GlideRequestOptions;

public class HeaderGalleryItemFragment extends BaseFragment {

    private int position;
    private ArrayList imageUrls;
    private Boolean isUnderNegotiation;

    @BindView(2131362143)
    protected ImageView imageView;

    /**
     * isUnderNegotiation is unboxed for putBoolean, so callers must pass a non-null value.
     */
    public static HeaderGalleryItemFragment newInstance(int position, ArrayList imageUrls, Boolean isUnderNegotiation) {
        HeaderGalleryItemFragment fragment = new HeaderGalleryItemFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putStringArrayList("image_urls", imageUrls);
        args.putBoolean("is_under_negotiation", isUnderNegotiation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131558473;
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

        if (getArguments() != null) {

            // position must be a valid index into imageUrls; for example, position 2 needs at
            // least three URLs, or get throws.
            position = getArguments().getInt("position");
            imageUrls = getArguments().getStringArrayList("image_urls");
            isUnderNegotiation = getArguments().getBoolean("is_under_negotiation");

            GlideWith.with(getContext())
                    .load((String) imageUrls.get(position))
                    .placeholder(2131689472)
                    .apply(new GlideRequestOptions())
                    .into(imageView);

            // The dialog receives the whole list plus this position. The context check skips the
            // dialog once the fragment has no context.
            imageView.setOnClickListener(v -> {
                if(getContext() != null) {
                    GalleryDialog.newInstance(imageUrls, position).showInContainer(getMainActivity(), "gallery");
                }
            });

            // Greyscale the image while the item is under negotiation
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0 strips all colour and leaves grey. The null in the else branch clears
            // any filter left on the view by an earlier pass.
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            if (isUnderNegotiation) {
                imageView.setColorFilter(filter);
            } else {
                imageView.setColorFilter(null);
            }
        }

    }

    @Override
    public void loadData() {

    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }
}
