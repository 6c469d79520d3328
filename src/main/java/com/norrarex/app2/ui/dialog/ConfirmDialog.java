/*
 * Shows a dialog whose message is built in onResume from string resources, with chosen parts
 * wrapped in a font tag in the pastel green colour and then parsed by Html.fromHtml into styled
 * text. The count and listener are stored by the factory before the fragment is shown. Both
 * buttons disable themselves, dismiss the dialog and then call the listener if one was set.
 */
package com.norrarex.app2.ui.dialog;

import android.text.Html;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.R2;

import app.styleable.AppUtils;

import app.contract.AccountView;

import app.ui.base.MvpFragment;

import app.ui.base.Presenter;

/**
 * Prompt shown when the remaining count runs low or has run out. The positive button checks the
 * session status and the negative button shows the activate state, both through the
 * AccountView listener.
 */
public class ConfirmDialog extends MvpFragment {
    @BindView(R2.id.positive_button)
    protected TextView positiveButton;
    @BindView(R2.id.negative_button)
    protected TextView negativeButton;
    @BindView(R2.id.activate_left)
    protected TextView activateLeftTextView;

    /**
     * Set only through newInstance and not stored in the arguments Bundle, so it stays null on an
     * instance created any other way; both click handlers check for that.
     */
    private AccountView listener;

    /**
     * Above zero selects the message that shows the number; zero or a negative value selects the
     * expired message.
     */
    private int count;

    /**
     * The count and listener are set on the instance before the style. STYLE_NO_TITLE removes the
     * dialog's title area, and the theme sets how the window looks.
     */
    public static ConfirmDialog newInstance(AccountView listener, int count) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setCount(count);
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
        return R.layout.dialog_confirm;
    }

    private void setCount(int count) {
        this.count = count;
    }

    private void setListener(AccountView listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();

        StringBuilder stringBuilder = new StringBuilder();

        // Example: count 3 gives the start part, a green char part, the end part, a green 3 and
        // the days part. Count 0 or -1 takes the else branch, where only the second expired part
        // is green.
        if (count > 0) {
            stringBuilder
                    .append(getString(R.string.dialog_empty_state_title_start_part))
                    .append("<font color=\"").append(AppUtils.colorToHex(requireContext(), R.color.pastel_green)).append("\">")
                    .append(getString(R.string.dialog_empty_state_title_char))
                    .append("</font>")
                    .append(getString(R.string.dialog_empty_state_title_end_part))
                    .append("<font color=\"").append(AppUtils.colorToHex(requireContext(), R.color.pastel_green)).append("\">")
                    .append(count)
                    .append("</font>")
                    .append(getString(R.string.dialog_empty_state_title_days_part));
        } else {
            stringBuilder
                    .append(getString(R.string.dialog_empty_state_title_expired_part_1))
                    .append("<font color=\"").append(AppUtils.colorToHex(requireContext(), R.color.pastel_green)).append("\">")
                    .append(getString(R.string.dialog_empty_state_title_expired_part_2))
                    .append("</font>")
                    .append(getString(R.string.dialog_empty_state_title_expired_part_3));
        }
        // Rebuilt on every onResume, so the text is composed again each time the dialog comes back
        // to the foreground. colorToHex and getString need an attached context.
        activateLeftTextView.setText(Html.fromHtml(stringBuilder.toString()));
    }

    @OnClick(R2.id.positive_button)
    public void onPositiveButtonClicked() {
        // The button is disabled before dismissing, so it cannot fire again while the dialog is
        // closing.
        positiveButton.setEnabled(false);

        dismiss();

        // Dismiss runs before the callback, so the listener acts after this dialog has been asked
        // to close.
        if (listener != null) {
            listener.checkSessionStatus();
        }
    }

    @OnClick(R2.id.negative_button)
    public void onNegativeButtonClicked() {
        // Same order as the positive button: disable, dismiss, then call the listener only if it
        // is non-null.
        negativeButton.setEnabled(false);

        dismiss();

        if (listener != null) {
            listener.showActivateState();
        }
    }
}
