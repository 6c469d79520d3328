/*
 * Binds NotificationWebViewFragment's webView field with ButterKnife. The constructor looks up the
 * required WebView in the given root view, and unbind clears the field again.
 */
package com.norrarex.app2.ui.fragment.notification_webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import butterknife.internal.Utils;

public class NotificationWebViewFragment_ViewBinding implements Unbinder {
  private NotificationWebViewFragment target;

  public NotificationWebViewFragment_ViewBinding(NotificationWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NotificationWebViewFragment target = this.target;
    // A second unbind fails at once, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
