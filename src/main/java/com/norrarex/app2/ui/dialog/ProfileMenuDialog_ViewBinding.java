/*
 * Connects a ProfileMenuDialog to its layout by routing clicks on its four entries to the matching
 * handlers. The dialog has no bound fields, so unbind only detaches the four listeners, and it
 * does so once.
 */
package com.norrarex.app2.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrarex.app2.R;

public class ProfileMenuDialog_ViewBinding implements Unbinder {
    private ProfileMenuDialog target;
    private View onlinePaymentView;
    private View changePasswordView;
    private View logOutView;
    private View cancelView;

    public ProfileMenuDialog_ViewBinding(final ProfileMenuDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks online_payment. The view is kept only so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.online_payment, "method 'onOnlinePaymentButtonClicked'");
        onlinePaymentView = view;
        // The debouncing listener drops quick repeat clicks, so one tap does not push two
        // fragments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onOnlinePaymentButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_password, "method 'onChangePasswordButtonClicked'");
        changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onChangePasswordButtonClicked();
            }
        });
        // The log-out entry is bound in the same way and calls onLogOutButtonClicked.
        view = Utils.findRequiredView(source, R.id.log_out, "method 'onLogOutButtonClicked'");
        logOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onLogOutButtonClicked();
            }
        });
        // The cancel entry is bound last. Each entry has its own field, so all four listeners can
        // be removed separately.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelButtonClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onCancelButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // There are no dialog fields to clear, so the target is checked and nulled directly, and a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener releases the dialog, which every anonymous listener captures.
        onlinePaymentView.setOnClickListener(null);
        onlinePaymentView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        logOutView.setOnClickListener(null);
        logOutView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
