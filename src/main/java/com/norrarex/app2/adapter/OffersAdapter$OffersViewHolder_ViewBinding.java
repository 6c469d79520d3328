/*
 * Binds the image, title and more-button fields of an offer row holder to views found by id, and
 * clears them on unbind.
 */
package com.norrarex.app2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import butterknife.internal.Utils;

public class OffersAdapter$OffersViewHolder_ViewBinding implements Unbinder {
    private OffersAdapter.OffersViewHolder target;

    /**
     * Each required lookup fails, naming the quoted field, if the id is missing or the view has a
     * different class.
     */
    public OffersAdapter$OffersViewHolder_ViewBinding(OffersAdapter.OffersViewHolder offersViewHolder, View view) {
        this.target = offersViewHolder;
        offersViewHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        offersViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'title'", TextView.class);
        offersViewHolder.moreButton = Utils.findRequiredViewAsType(view, R.id.more_button, "field 'moreButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        // After the first unbind, target is null, so a second call throws instead of clearing
        // again.
        OffersAdapter.OffersViewHolder offersViewHolder = this.target;
        if (offersViewHolder != null) {
            this.target = null;
            offersViewHolder.image = null;
            offersViewHolder.title = null;
            offersViewHolder.moreButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
