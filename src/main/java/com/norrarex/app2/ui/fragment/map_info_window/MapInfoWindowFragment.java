/*
 * Shows a small card for one place taken from the fragment arguments: its name, address, a
 * slash-separated list of card symbols, and an image. onViewReady reads the place that newInstance
 * stored under "place", fills the text views and asks the presenter to load the image. The view
 * methods showPlaceImage and showImageBitmap put the image in place and grey it out when the place
 * is under negotiation. The show button opens the place details and then closes this fragment
 * through loadData; the close button only closes it. The last bitmap handed in is kept so it can
 * be recycled when the view is destroyed.
 */
package com.norrarex.app2.ui.fragment.map_info_window;

import mapinfowindow.MapInfoWindowPresenter;
import mapinfowindow.MapInfoWindowView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseFragment;
import app.data.AppDataCache;
import app.styleable.GlideRequestOptions;
import app.styleable.AppUtils;
import app.styleable.GlideWith;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.model.ui_model.ToolbarInfo;
import com.norrarex.app2.ui.fragment.place_details.PlaceDetailsFragment;

public class MapInfoWindowFragment extends BaseFragment<MapInfoWindowPresenter> implements MapInfoWindowView {

    /**
     * Null until onViewReady reads it from the arguments; both image methods read
     * isUnderNegotiation from it.
     */
    private PlaceModel place;

    @BindView(R.id.placeName) protected TextView placeName;
    @BindView(R.id.placeAddress) protected TextView placeAddress;
    @BindView(R.id.image) protected ImageView image;
    @BindView(R.id.cards) protected TextView cards;

    /**
     * Last bitmap given to showImageBitmap, held only so onDestroyView can recycle it.
     */
    private Bitmap imageBitmap;

    /**
     * Builds an HTML string and parses it with Html.fromHtml. Cards whose symbol from AppDataCache
     * is empty are skipped. For example, symbols "A", "" and "B" give A / B, with the separator in
     * one color and each symbol in another. A null place yields fromHtml of an empty string.
     */
    private Spanned buildCardsText(PlaceModel place) {
        String text = "";
        if (place != null) {
            for (int i = 0; i < place.getCards().size(); i++) {
                String card = AppDataCache.getInstance().getCardSymbol(place.getCards().get(i));

                if (!TextUtils.isEmpty(card)) {
                    // The separator goes in only once something is already written, so there is
                    // none before the first shown symbol.
                    if (!TextUtils.isEmpty(text)) {
                        text += "<font color=\"" + AppUtils.colorToHex(getContext(), 2131099714) + "\"> / </font>";
                    }

                    text += "<font color=\"" + AppUtils.colorToHex(getContext(), 2131099715) + "\">" + card + "</font>";
                }
            }
        }

        return Html.fromHtml(text);
    }

    /**
     * The place must come in through this bundle key, because onViewReady reads it back from
     * "place" and shows nothing without it.
     */
    public static MapInfoWindowFragment newInstance(PlaceModel place) {
        Bundle args = new Bundle();
        args.putParcelable("place", place);

        MapInfoWindowFragment fragment = new MapInfoWindowFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void showPlaceImage(String url) {
        if (image != null) {
            GlideWith.with(getMainActivity())
                    .load(url)
                    .placeholder(2131689472)
                    .apply(new GlideRequestOptions().sizeMultiplier(0.8f).centerCrop())
                    .into(image);

            // Saturation 0 turns the matrix into a greyscale filter. When the place is not under
            // negotiation the filter is cleared with null instead, so the image keeps no earlier
            // grey.
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);

            if (place.isUnderNegotiation()) {
                image.setColorFilter(filter);
            } else {
                image.setColorFilter(null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Recycled before super.onDestroyView; showImageBitmap checks isRecycled so a recycled
        // bitmap is not set on a view.
        if (imageBitmap != null) {
            imageBitmap.recycle();
        }

        super.onDestroyView();
    }

    @Override
    public void showImageBitmap(Bitmap bitmap) {
        // Stored before the view check, so the bitmap is still recycled on destroy even when it is
        // never shown.
        imageBitmap = bitmap;

        if (image != null && !bitmap.isRecycled()) {
            image.setImageBitmap(bitmap);

            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);

            if (place.isUnderNegotiation()) {
                image.setColorFilter(filter);
            } else {
                image.setColorFilter(null);
            }
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        // If the arguments or the place are missing, the views stay empty and no image is
        // requested.
        if (getArguments() != null) {
            place = getArguments().getParcelable("place");

            if (place != null) {
                placeName.setText(place.getName());
                placeAddress.setText(place.getAddressToDisplay());
                cards.setText(buildCardsText(place));

                presenter.loadImage(place.getImageUrl());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131558457;
    }

    @Override
    protected MapInfoWindowPresenter createPresenter() {
        return new MapInfoWindowPresenter(this);
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    /**
     * Both listener methods are empty, so taps on either toolbar icon do nothing here.
     */
    @Override
    public ToolbarInfo getToolbarInfo(Context context) {
        return new ToolbarInfo.Builder()
                .withLeftIconResId(2131230959)
                .withRightIconResId(2131230963)
                .withListener(new ToolbarInfo.OnToolbarClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {

                    }
                })
                .build();
    }

    /**
     * Here loadData removes this fragment with the pop animation; both buttons call it to close
     * the window.
     */
    @Override
    public void loadData() {
        if (getMainActivity() != null) {
            getMainActivity().removeFragmentWithPopAnim(MapInfoWindowFragment.this);
        }
    }

    /**
     * An empty screen name goes with tracking turned off below.
     */
    @Override
    protected String getScreenName() {
        return "";
    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }

    @OnClick(R.id.showButton)
    protected void onShowButtonClicked() {
        if (getMainActivity() != null) {
            // The details fragment replaces the current one first, then loadData removes this
            // window.
            getMainActivity().replaceFragment(PlaceDetailsFragment.newInstanceWithModel(place, false, null));
            loadData();
        }
    }

    @OnClick(R.id.closeButton)
    protected void onCloseButtonClicked() {
        loadData();
    }

}
