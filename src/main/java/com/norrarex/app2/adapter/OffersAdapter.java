/*
 * Shows a list of offers as image-and-title rows and opens an offer detail screen when a row is
 * tapped. setOffers swaps in a new list and redraws everything, and onBindViewHolder delegates to
 * bindOffer. Each holder's click handler reads the offer at its current position and hands a new
 * OfferDetailsFragment to the AccountView listener.
 */
package com.norrarex.app2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrarex.app2.R;
import com.norrarex.app2.model.OfferModel;
import com.norrarex.app2.ui.fragment.offer_details.OfferDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import app.styleable.GlideWith;

import app.styleable.GlideRequestOptions;

import app.contract.AccountView;

public class OffersAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so that getItemCount works before setOffers. setOffers keeps the caller's list
     * by reference, and getItemCount calls size() on it, so it must not be null.
     */
    private List offers = new ArrayList<>();
    private AccountView listener;

    public OffersAdapter(AccountView listener) {
        this.listener = listener;
    }

    /**
     * Sets the title and loads the thumbnail with a centre crop and a 0.8 size multiplier over a
     * placeholder resource.
     */
    public void bindOffer(OffersViewHolder holder, int position) {
        OfferModel currentOffer = (OfferModel) offers.get(position);
        holder.title.setText(currentOffer.getTitle());
        GlideWith.with(holder.itemView)
                .load(currentOffer.getThumbnail())
                .placeholder(2131689472)
                .apply(new GlideRequestOptions()
                        .sizeMultiplier(0.8f)
                        .centerCrop())
                .into(holder.image);
    }

    @Override
    public OffersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OffersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false));
    }

    /**
     * No per-item diff is computed, so every visible row is rebound.
     */
    public void setOffers(List offers) {
        this.offers = offers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOffer((OffersViewHolder) holder, position);
    }

    class OffersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.title_text)
        TextView title;

        @BindView(R.id.more_button)
        ImageView moreButton;

        OffersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps on a holder with no current position are dropped; otherwise the offer at that
            // position goes to a new detail fragment. With a null listener, taps do nothing.
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (listener != null) {
                    listener.pushFragment(OfferDetailsFragment.newInstance((OfferModel) offers.get(getAdapterPosition())));
                }
            });
        }
    }
}
