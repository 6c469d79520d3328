/*
 * Binds NewsDetailsFragment's eleven annotated views and wires its two close buttons from an
 * inflated view tree. Each lookup uses ButterKnife's required variants, which throw if an id is
 * missing or has another type. Both buttons call the same onCloseButtonClicked through a
 * DebouncingOnClickListener. unbind nulls every bound field and detaches both listeners, so the
 * fragment's null checks guard against late presenter calls.
 */
package com.norrarex.app2.ui.fragment.news_details;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.norrarex.app2.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
  private NewsDetailsFragment target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View closeButton;

  /**
   * Second close button, kept for the same reason as closeButton.
   */
  private View toolbarCloseButton;

  /**
   * The fields are set straight on the fragment, so they must stay non-private there.
   */
  public NewsDetailsFragment_ViewBinding(final NewsDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbarContent, "field 'toolbarContent'", RelativeLayout.class);
    // Two separate buttons are bound to one handler, so both close the screen in the same way.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
    // Looked up by its own id, but wired to the same method as closeButton.
    view = Utils.findRequiredView(source, R.id.toolbarCloseButton, "method 'onCloseButtonClicked'");
    toolbarCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailsFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is what the fragment's view null checks rely on after the view is torn down.
    target.image = null;
    target.title = null;
    target.date = null;
    target.webView = null;
    target.progressBar = null;
    target.contentLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarContent = null;

    // Removing the listeners stops the button views from calling back into the unbound fragment.
    closeButton.setOnClickListener(null);
    closeButton = null;
    toolbarCloseButton.setOnClickListener(null);
    toolbarCloseButton = null;
  }
}
