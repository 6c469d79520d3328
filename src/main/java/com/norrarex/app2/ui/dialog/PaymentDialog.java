/*
 * Shows the outcome of a payment from an EndTransactionResponseModel. The factory copies the
 * transaction number, amount, auth value and method into the arguments along with a success flag,
 * onCreate reads them back, and onViewCreated fills the layout. The flag chooses between two
 * presentations. Success shows green text, the bank auth number, a visible download line and a
 * check icon. Failure shows orange and red text, the payment method name, a hidden download line
 * and a danger icon.
 */
package com.norrarex.app2.ui.dialog;

import formatter.PinFormatter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.R2;
import com.norrarex.app2.networking.response_model.EndTransactionResponseModel;

import app.ui.base.MvpFragment;

import app.ui.base.Presenter;

public class PaymentDialog extends MvpFragment {

    @BindView(R2.id.trans_num)
    protected TextView transNumText;
    @BindView(R2.id.amount)
    protected TextView amountText;
    @BindView(R2.id.bank_label)
    protected TextView bankLabel;
    @BindView(R2.id.bank)
    protected TextView bankText;
    @BindView(R2.id.download)
    protected TextView invoiceDownloadText;
    @BindView(R2.id.icon)
    protected ImageView icon;
    @BindView(R2.id.title)
    protected TextView titleText;

    /**
     * Chooses which of the two presentations onViewCreated applies.
     */
    private boolean successful;
    private String transactionNumber;
    /**
     * Kept as a plain int and formatted only at display time, with the suffix Ft, by
     * PinFormatter.formatAmount.
     */
    private int amount;
    /**
     * Displayed only in the successful case.
     */
    private String bankAuthNumber;
    /**
     * Displayed only in the failed case, after PinFormatter.getPaymentMethodName turns it into
     * display text.
     */
    private String paymentMethod;

    /**
     * payResponse must be non-null because its getters are called here. Only these four values are
     * kept, not the response object itself.
     */
    public static PaymentDialog newInstance(boolean successful, EndTransactionResponseModel payResponse) {
        PaymentDialog dialog = new PaymentDialog();
        Bundle args = new Bundle();
        args.putBoolean("successful", successful);
        args.putString("trans_num", payResponse.getTransaction());
        args.putInt("amount", payResponse.getAmount());
        args.putString("bank_auth_num", payResponse.getAuth());
        args.putString("payment_method", payResponse.getMethod());
        dialog.setArguments(args);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullscreenTranslucentDialogTheme);

        return dialog;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, every field keeps its default (false, null or 0), so the view shows
        // the failed presentation with empty texts.
        if(getArguments() != null) {
            this.successful = getArguments().getBoolean("successful");
            this.transactionNumber = getArguments().getString("trans_num");
            this.amount = getArguments().getInt("amount");
            this.bankAuthNumber = getArguments().getString("bank_auth_num");
            this.paymentMethod = getArguments().getString("payment_method");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.payment_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The transaction number and the formatted amount are set the same way in both cases; only
        // the amount's colour depends on the flag.
        transNumText.setText(transactionNumber);

        amountText.setText(PinFormatter.formatAmount(amount, "Ft"));

        // Each branch sets the same eight properties: amount colour, bank label, bank text, bank
        // text colour, download visibility, icon, title text and title colour. Whichever branch
        // runs, none of them keeps its layout default.
        if (successful) {
            amountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.pastel_green));

            bankLabel.setText(getString(R.string.profile_bank_auth_num));
            bankText.setText(bankAuthNumber);
            bankText.setTextColor(ContextCompat.getColor(requireContext(), R.color.pastel_green));

            // The download line is shown only here and set to GONE in the other branch, which also
            // frees its space.
            invoiceDownloadText.setVisibility(View.VISIBLE);

            icon.setImageResource(R.drawable.ic_ac_check_24);

            titleText.setText(R.string.payment_successful);
            titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.pastel_green));
        } else {
            amountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange));

            bankLabel.setText(getString(R.string.profile_payment_method));
            // On failure, the row that shows the auth number on success shows the payment method
            // instead, relabelled by the line above.
            bankText.setText(PinFormatter.getPaymentMethodName(requireContext(), paymentMethod));
            bankText.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange));

            invoiceDownloadText.setVisibility(View.GONE);

            icon.setImageResource(R.drawable.ic_danger);

            titleText.setText(R.string.payment_failed);
            // The title is red while the amount and method are orange, so the title uses a
            // different colour from the other failure texts.
            titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        }
    }

    @OnClick(R2.id.ok_button)
    protected void onOkButtonClicked() {
        dismiss();
    }
}
