/*
 * Handles the invoice-state poll that EndTransactionPresenter.finishPayment starts after a
 * successful end-transaction reply. It keeps that reply, so the success path shows a payment
 * dialog built from it rather than from the poll result. On success it also clears the main
 * activity's fragment stack, sets the payment-changed flag on AppStateBus and closes the view. A
 * message list or an error hides loading, closes the view and shows an error.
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

class InvoiceStateCallback implements ListCallback {

    final EndTransactionPresenter presenter;
    /**
     * End-transaction result passed in by the presenter. handleInvoiceState's parameter shadows
     * this field, hence the explicit this.model.
     */
    final EndTransactionResponseModel model;

    InvoiceStateCallback(EndTransactionPresenter presenter, EndTransactionResponseModel model) {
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
            ((EndTransactionView) presenter.view).hideLoading();
            ((EndTransactionView) presenter.view).close();
            ((EndTransactionView) presenter.view).showErrorMessage(messages.toString());
        }
    }

    public void handleInvoiceState(InvStateResponseModel model) {
        if (presenter.view != null && ((EndTransactionView) presenter.view).getActivity() != null) {
            ((EndTransactionView) presenter.view).hideLoading();
            // The dialog is shown before the fragment stack is cleared and the view is closed.
            // Both steps need the view's activity to be a MainActivity.
            PaymentDialog
                    .newInstance(true, this.model)
                    .showInContainer((MainActivity) ((EndTransactionView) presenter.view).getActivity(), "payment");

            ((MainActivity) ((EndTransactionView) presenter.view).getActivity()).clearFragmentStack();
            AppStateBus.getInstance().setPaymentChanged(true);
            ((EndTransactionView) presenter.view).close();
        }
    }

    @Override
    public void onError(String error) {
        if (presenter.view != null && ((EndTransactionView) presenter.view).getActivity() != null) {
            ((EndTransactionView) presenter.view).hideLoading();
            ((EndTransactionView) presenter.view).close();

            ((EndTransactionView) presenter.view).showErrorMessage(((EndTransactionView) presenter.view).getActivity().getString(R.string.error_payment));
        }
    }
}
