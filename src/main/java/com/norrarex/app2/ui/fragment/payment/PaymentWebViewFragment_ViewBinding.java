/*
 * Binds and releases the fragment's WebView field: the constructor looks up the view with id
 * wv_payment_gateway inside the given root and assigns it to target.webView, and unbind clears
 * that field and drops the target reference.
 */
package com.norrarex.app2.ui.fragment.payment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import butterknife.internal.Utils;

public class PaymentWebViewFragment_ViewBinding implements Unbinder {

    private PaymentWebViewFragment target;

    public PaymentWebViewFragment_ViewBinding(PaymentWebViewFragment target, View source) {
        this.target = target;

        // Butterknife throws if the id is missing or not a WebView, naming field 'webView' in the
        // message.
        target.webView = Utils.findRequiredViewAsType(
                source, R.id.wv_payment_gateway, "field 'webView'",
                WebView.class);
    }

    @Override
    public void unbind() {
        PaymentWebViewFragment target = this.target;
        // Clearing target makes a second unbind throw this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

    }
}
