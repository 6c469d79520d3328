/*
 * Assigns OfferDetailsFragment's six bound view fields from the layout when constructed and sets
 * them back to null in unbind. Each lookup uses findRequiredViewAsType, which throws if the id is
 * missing or the view has another type, so the layout must contain all six.
 */
package com.norrarex.app2.ui.fragment.offer_details;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.norrarex.app2.R;
import com.norrarex.app2.view.TopCropImageView;

import butterknife.internal.Utils;

public class OfferDetailsFragment_ViewBinding implements Unbinder {
  private OfferDetailsFragment target;

  public OfferDetailsFragment_ViewBinding(OfferDetailsFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when this lookup fails.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TopCropImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OfferDetailsFragment target = this.target;
    // Guards against a second unbind. target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views once bindings are released.
    target.image = null;
    target.title = null;
    target.subtitle = null;
    target.webView = null;
    target.contentLayout = null;
    target.toolbar = null;
  }
}
