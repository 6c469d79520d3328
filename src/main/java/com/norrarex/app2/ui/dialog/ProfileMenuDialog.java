/*
 * Shows a profile menu whose entries ask the AccountView listener to push a new PaymentFragment or
 * ChangePasswordFragment, ask it to confirm logout, or simply close. Every entry dismisses the
 * dialog after any listener call. When no listener is set, each entry is just a dismiss.
 */
package com.norrarex.app2.ui.dialog;

import androidx.fragment.app.DialogFragment;

import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.R2;
import com.norrarex.app2.ui.fragment.change_password.ChangePasswordFragment;
import com.norrarex.app2.ui.fragment.payment.PaymentFragment;

import app.contract.AccountView;

import app.ui.base.MvpFragment;

import app.ui.base.Presenter;

public class ProfileMenuDialog extends MvpFragment {

    /**
     * Set through newInstance or setListener and kept only in memory. It is null-checked before
     * every use.
     */
    private AccountView listener;

    public static ProfileMenuDialog newInstance(AccountView listener) {
        ProfileMenuDialog dialog = new ProfileMenuDialog();
        dialog.setListener(listener);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullscreenTranslucentDialogTheme);

        return dialog;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.profile_menu_dialog;
    }

    public void setListener(AccountView listener) {
        this.listener = listener;
    }

    @OnClick(R2.id.online_payment)
    protected void onOnlinePaymentButtonClicked() {
        if (listener != null) {
            // A new fragment instance is created on each tap, and the listener decides how it is
            // shown.
            listener.pushFragment(new PaymentFragment());
        }
        dismiss();
    }

    @OnClick(R2.id.change_password)
    protected void onChangePasswordButtonClicked() {
        if (listener != null) {
            listener.pushFragment(new ChangePasswordFragment());
        }
        dismiss();
    }

    @OnClick(R2.id.log_out)
    protected void onLogOutButtonClicked() {
        // The log-out item calls confirmLogout on the listener; what follows is up to the
        // listener.
        if (listener != null) {
            listener.confirmLogout();
        }
        dismiss();
    }

    /**
     * Cancel never touches the listener.
     */
    @OnClick(R2.id.cancel)
    protected void onCancelButtonClicked() {
        dismiss();
    }
}
