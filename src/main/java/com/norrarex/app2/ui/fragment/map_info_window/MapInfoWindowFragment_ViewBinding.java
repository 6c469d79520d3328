/*
 * Binds MapInfoWindowFragment's four annotated views and its two click handlers from an inflated
 * view tree, and undoes this in unbind. Each id is looked up with ButterKnife's required lookups,
 * which throw when the view is absent. Clicks go through DebouncingOnClickListener before reaching
 * the fragment's handlers. unbind nulls the fragment's view fields and detaches both listeners; a
 * second call throws.
 */
package com.norrarex.app2.ui.fragment.map_info_window;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrarex.app2.R;

public class MapInfoWindowFragment_ViewBinding implements Unbinder {
  private MapInfoWindowFragment target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View showButton;

  private View closeButton;

  public MapInfoWindowFragment_ViewBinding(final MapInfoWindowFragment target, View source) {
    this.target = target;

    View view;
    target.placeName = Utils.findRequiredViewAsType(source, R.id.placeName, "field 'placeName'", TextView.class);
    target.placeAddress = Utils.findRequiredViewAsType(source, R.id.placeAddress, "field 'placeAddress'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.cards = Utils.findRequiredViewAsType(source, R.id.cards, "field 'cards'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showButton, "method 'onShowButtonClicked'");
    showButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapInfoWindowFragment target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeName = null;
    target.placeAddress = null;
    target.image = null;
    target.cards = null;

    // Detaching the listeners stops the buttons from calling into the unbound fragment.
    showButton.setOnClickListener(null);
    showButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
