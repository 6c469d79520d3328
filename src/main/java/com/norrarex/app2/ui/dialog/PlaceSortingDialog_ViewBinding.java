/*
 * Connects a PlaceSortingDialog to its layout by routing clicks on the two sort options to its
 * handlers. Since the dialog has no bound fields, unbind only detaches the listeners, and it does
 * so once.
 */
package com.norrarex.app2.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrarex.app2.R;

public class PlaceSortingDialog_ViewBinding implements Unbinder {
    private PlaceSortingDialog target;
    private View abcOrderView;
    private View distanceOrderView;

    public PlaceSortingDialog_ViewBinding(final PlaceSortingDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks abc_order; the view is kept only so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.abc_order, "method 'onAbcOrderSelected'");
        abcOrderView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap produces a
        // single callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onAbcOrderSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.distance_order, "method 'onDistanceOrderSelected'");
        distanceOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onDistanceOrderSelected();
            }
        });
    }

    @Override
    public void unbind() {
        // With no dialog fields to clear, the target field is checked and nulled directly. A
        // repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners releases the dialog, which both anonymous listeners capture.
        abcOrderView.setOnClickListener(null);
        abcOrderView = null;
        distanceOrderView.setOnClickListener(null);
        distanceOrderView = null;
    }
}
