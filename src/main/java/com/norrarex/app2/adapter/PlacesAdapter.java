/*
 * Shows a list of places with name, address, distance, opening state, accepted cards, image and
 * one status marker, and opens a place detail screen on tap. setPlaces swaps in a new list and
 * redraws all rows, and onBindViewHolder delegates to bindPlace. bindPlace derives every view's
 * content and visibility from the PlaceModel on each bind, so recycled rows carry no leftover
 * state. Card symbols come from the AppDataCache singleton and are joined into coloured HTML text
 * by buildCardsText.
 */
package com.norrarex.app2.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrarex.app2.R;
import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.ui.fragment.place_details.PlaceDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import app.styleable.GlideWith;
import app.styleable.OpeningHoursUtils;
import app.styleable.AppUtils;

import app.styleable.GlideRequestOptions;

import app.data.AppDataCache;

import app.contract.AccountView;

public class PlacesAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount works before setPlaces. setPlaces keeps the caller's list by
     * reference, so it must not be null.
     */
    private List places = new ArrayList<>();
    private final AccountView listener;

    public PlacesAdapter(AccountView listener) {
        this.listener = listener;
    }

    /**
     * Builds an HTML string of card symbols, each wrapped in a font tag, with a coloured pipe
     * separator between symbols. It is then parsed into a Spanned with Html.fromHtml.
     */
    private Spanned buildCardsText(Context context, List cards) {
        StringBuilder cardsSpannable = new StringBuilder();
        // Each entry in cards is cast to Integer and looked up as a card id; an empty list yields
        // empty text.
        for (int i = 0; i < cards.size(); i++) {
            String cardSymbol = AppDataCache.getInstance().getCardSymbol((Integer) cards.get(i));
            // Cards with no symbol in the cache are skipped entirely, with no separator. Example:
            // ids for A, a missing symbol and C produce A | C.
            if (!TextUtils.isEmpty(cardSymbol)) {
                // A separator goes in only when something has already been written, so there is
                // none before the first shown symbol and none at the end.
                if (!TextUtils.isEmpty(cardsSpannable)) {
                    cardsSpannable.append("<font color=\"");
                    cardsSpannable.append(AppUtils.colorToHex(context, R.color.color_primary));
                    cardsSpannable.append("\">&nbsp;&nbsp;|&nbsp;&nbsp;");
                    cardsSpannable.append("</font>");
                }
                cardsSpannable.append("<font color=\"");
                cardsSpannable.append(AppUtils.colorToHex(context, R.color.color_black_order_button));
                cardsSpannable.append("\">");
                cardsSpannable.append(cardSymbol);
                cardsSpannable.append("</font>");
            }
        }
        // The separator's &nbsp; entities become non-breaking spaces, so the two spaces on each
        // side of the pipe are not collapsed.
        return Html.fromHtml(String.valueOf(cardsSpannable));
    }

    public void bindPlace(PlaceViewHolder holder, int position) {
        PlaceModel currentPlace = (PlaceModel) places.get(position);
        holder.name.setText(currentPlace.getName());
        holder.address.setText(currentPlace.getAddressToDisplay());
        String distance = AppUtils.formatDistance(holder.itemView.getContext(), currentPlace.getDistance());
        // A null formatted distance hides the view; otherwise the text is set and the view is made
        // visible again.
        if (distance == null) {
            holder.distance.setVisibility(View.GONE);
        } else {
            holder.distance.setText(distance);
            holder.distance.setVisibility(View.VISIBLE);
        }
        // OPEN and CLOSED each set their text, colour and visibility, and any other status hides
        // the view.
        OpeningHoursUtils.OpenStatus openStatus = OpeningHoursUtils.getOpenStatus(currentPlace);
        if (openStatus == OpeningHoursUtils.OpenStatus.OPEN) {
            holder.opening.setText(holder.itemView.getContext().getString(R.string.places_opening_now));
            holder.opening.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_open));
            holder.opening.setVisibility(View.VISIBLE);
        } else if (openStatus == OpeningHoursUtils.OpenStatus.CLOSED) {
            holder.opening.setText(holder.itemView.getContext().getString(R.string.places_opening_closed));
            holder.opening.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_black));
            holder.opening.setVisibility(View.VISIBLE);
        } else {
            holder.opening.setVisibility(View.GONE);
        }
        // The card text is rebuilt on every bind, with colours taken from the row's context.
        holder.card.setText(buildCardsText(holder.itemView.getContext(), currentPlace.getCards()));
        GlideWith.with(holder.itemView)
                .load(currentPlace.getImageUrl())
                .placeholder(2131689472)
                .apply(new GlideRequestOptions()
                        .sizeMultiplier(0.8f)
                        .centerCrop())
                .into(holder.image);

        // places under negotiation are shown in grayscale
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns the colour matrix into a grayscale filter.
        cm.setSaturation(0);
        ColorMatrixColorFilter grayscaleFilter = new ColorMatrixColorFilter(cm);
        if (currentPlace.isUnderNegotiation()) {
            holder.image.setColorFilter(grayscaleFilter);
        } else {
            // The filter is cleared explicitly so that a recycled holder does not keep a previous
            // row's grayscale.
            holder.image.setColorFilter(null);
        }

        // Only the first matching flag in this order is shown, so a place that is both new and
        // seasonal shows only the new marker; with no flag set, the marker is hidden.
        if (currentPlace.isUnderNegotiation()) {
            holder.marker.setVisibility(View.VISIBLE);
            holder.marker.setText(R.string.marker_is_negotiations);
        } else if (currentPlace.isNew()) {
            holder.marker.setVisibility(View.VISIBLE);
            holder.marker.setText(R.string.marker_is_new);
        } else if (currentPlace.isSeasonal()) {
            holder.marker.setVisibility(View.VISIBLE);
            holder.marker.setText(R.string.marker_is_seasonal);
        } else if (currentPlace.isOnline()) {
            holder.marker.setVisibility(View.VISIBLE);
            holder.marker.setText(R.string.marker_is_online);
        } else if (currentPlace.isCovidSafe()) {
            holder.marker.setVisibility(View.VISIBLE);
            holder.marker.setText(R.string.marker_is_covid_safe);
        } else if (currentPlace.isAycmExclusive()) {
            holder.marker.setVisibility(View.VISIBLE);
            holder.marker.setText(R.string.marker_is_aycm_exclusive);
        } else {
            holder.marker.setVisibility(View.GONE);
        }
        // Applied on every bind, whichever marker text was chosen.
        holder.marker.setAllCaps(true);
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place, parent, false));
    }

    public void setPlaces(List places) {
        this.places = places;
        // Every visible row is rebound, because no per-item diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPlace((PlaceViewHolder) holder, position);
    }

    class PlaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.name_text)
        TextView name;

        @BindView(R.id.address_text)
        TextView address;

        @BindView(R.id.distance_text)
        TextView distance;

        @BindView(R.id.card_text)
        TextView card;

        @BindView(R.id.opening_text)
        TextView opening;

        @BindView(R.id.marker_text)
        TextView marker;

        PlaceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The card text size is fixed at 12sp once, when the holder is created, rather than on
            // each bind.
            card.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            // Taps with no current position are dropped. Otherwise the place at that position is
            // opened in a PlaceDetailsFragment through replaceFragment, and taps do nothing if the
            // listener is null.
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                PlaceModel place = (PlaceModel) places.get(getAdapterPosition());
                if (listener != null) {
                    listener.replaceFragment(PlaceDetailsFragment.newInstanceWithModel(place, false, null));
                }
            });
        }
    }
}
