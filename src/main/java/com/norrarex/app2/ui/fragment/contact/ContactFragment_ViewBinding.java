/*
 * Binds ContactFragment's views to its fields and click handlers. The constructor looks up each
 * required view in the inflated source. It casts website, address, phone and email to TextView and
 * gives each a debounced listener for its matching handler, then assigns the remaining layout
 * fields. It wires both close_button and toolbar_close_button to the same onCloseButtonClicked.
 * unbind() nulls every fragment field, detaches all six listeners and clears its own references,
 * and it may be called only once.
 */
package com.norrarex.app2.ui.fragment.contact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrarex.app2.R;
import com.google.android.material.appbar.AppBarLayout;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * References to the six clickable views are kept only so that unbind() can remove their
   * listeners.
   */
  private View websiteView;

  private View addressView;

  private View phoneView;

  private View emailView;

  private View closeButton;

  private View toolbarCloseButton;

  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error thrown when the id is missing or castView finds the wrong type.
    view = Utils.findRequiredView(source, R.id.website, "field 'website' and method 'onWebsiteClicked'");
    target.website = Utils.castView(view, R.id.website, "field 'website'", TextView.class);
    websiteView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls onWebsiteClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onWebsiteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onAddressClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onPhoneClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onEmailClicked'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onEmailClicked();
      }
    });
    // These views have no click handler, so findRequiredViewAsType finds and casts each one in a
    // single step.
    target.openingTimes = Utils.findRequiredViewAsType(source, R.id.opening_times, "field 'openingTimes'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolbarContent'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // close_button and toolbar_close_button share one handler but need separate references for
    // unbind().
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onCloseButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_close_button, "method 'onCloseButtonClicked'");
    toolbarCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // target is cleared first, so a second unbind() is rejected with this exception instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields lets the null checks in showContactOpenTimes and
    // setProgressVisible skip work after unbinding.
    target.website = null;
    target.address = null;
    target.phone = null;
    target.email = null;
    target.openingTimes = null;
    target.progressBar = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.toolbarContent = null;
    target.contentLayout = null;

    // Each listener holds the fragment as target, so detaching it drops that reference from the
    // view.
    websiteView.setOnClickListener(null);
    websiteView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    toolbarCloseButton.setOnClickListener(null);
    toolbarCloseButton = null;
  }
}
