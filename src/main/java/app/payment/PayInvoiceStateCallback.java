/*
 * Handles the invoice-state poll started by PaymentPresenter.finishPayment and holds the
 * successful end-transaction reply that triggered it. When the state arrives it hides loading,
 * shows a payment dialog built from that stored reply with true as its first argument, clears the
 * main activity's fragment stack and sets the payment-changed flag on AppStateBus. Unlike
 * InvoiceStateCallback it never closes the view. Errors and message lists show a blur dialog whose
 * action retries.
 */
package app.payment;

import com.norrarex.app2.R;
import com.norrarex.app2.networking.ListCallback;
import com.norrarex.app2.networking.response_model.EndTransactionResponseModel;
import com.norrarex.app2.networking.response_model.InvStateResponseModel;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.dialog.PaymentDialog;

import java.util.List;

import event.AppStateBus;

class PayInvoiceStateCallback implements ListCallback {

    final PaymentPresenter presenter;
    /**
     * Used for the dialog instead of the polled InvStateResponseModel, whose parameter name
     * shadows this field.
     */
    final EndTransactionResponseModel model;

    PayInvoiceStateCallback(PaymentPresenter presenter, EndTransactionResponseModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onSuccess(Object object) {
        handleInvoiceState((InvStateResponseModel) object);
    }

    @Override
    public void onListSuccess(List messages) {
        if (presenter.view != null) {
            ((PaymentView) presenter.view).hideLoading();

            ((PaymentView) presenter.view).showBlurDialog(messages.toString(), () -> ((PaymentView) presenter.view).retry());
        }
    }

    public void handleInvoiceState(InvStateResponseModel model) {
        if (presenter.view != null && ((PaymentView) presenter.view).getActivity() != null) {
            ((PaymentView) presenter.view).hideLoading();
            PaymentDialog
                    .newInstance(true, this.model)
                    .showInContainer((MainActivity) ((PaymentView) presenter.view).getActivity(), "payment");

            ((MainActivity) ((PaymentView) presenter.view).getActivity()).clearFragmentStack();
            // Set only on this success path; errors and message lists leave the flag untouched.
            AppStateBus.getInstance().setPaymentChanged(true);
        }
    }

    @Override
    public void onError(String error) {
        if (presenter.view != null && ((PaymentView) presenter.view).getActivity() != null) {
            ((PaymentView) presenter.view).hideLoading();

            ((PaymentView) presenter.view).showBlurDialog(((PaymentView) presenter.view).getActivity().getString(R.string.error_payment), () -> ((PaymentView) presenter.view).retry());
        }
    }
}
