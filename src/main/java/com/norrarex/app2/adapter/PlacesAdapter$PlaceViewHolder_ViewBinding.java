/*
 * Binds the image and six text fields of a place row holder to views found by id, and clears them
 * on unbind. The constructor and unbind cover the same seven fields.
 */
package com.norrarex.app2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import butterknife.internal.Utils;

public class PlacesAdapter$PlaceViewHolder_ViewBinding implements Unbinder {
    private PlacesAdapter.PlaceViewHolder target;

    /**
     * Each required lookup fails, naming the quoted field, if the id is missing from the row or
     * the view is not of the given class.
     */
    public PlacesAdapter$PlaceViewHolder_ViewBinding(PlacesAdapter.PlaceViewHolder placeViewHolder, View view) {
        this.target = placeViewHolder;
        placeViewHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        placeViewHolder.name = Utils.findRequiredViewAsType(view, R.id.name_text, "field 'name'", TextView.class);
        placeViewHolder.address = Utils.findRequiredViewAsType(view, R.id.address_text, "field 'address'", TextView.class);
        placeViewHolder.distance = Utils.findRequiredViewAsType(view, R.id.distance_text, "field 'distance'", TextView.class);
        placeViewHolder.card = Utils.findRequiredViewAsType(view, R.id.card_text, "field 'card'", TextView.class);
        placeViewHolder.opening = Utils.findRequiredViewAsType(view, R.id.opening_text, "field 'opening'", TextView.class);
        placeViewHolder.marker = Utils.findRequiredViewAsType(view, R.id.marker_text, "field 'marker'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws instead of clearing again.
        PlacesAdapter.PlaceViewHolder placeViewHolder = this.target;
        if (placeViewHolder != null) {
            this.target = null;
            placeViewHolder.image = null;
            placeViewHolder.name = null;
            placeViewHolder.address = null;
            placeViewHolder.distance = null;
            placeViewHolder.card = null;
            placeViewHolder.opening = null;
            placeViewHolder.marker = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
