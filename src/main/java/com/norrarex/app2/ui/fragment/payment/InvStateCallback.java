/*
 * Receives the result of the invoice-state poll that PaymentFormPresenter.checkInvoiceState
 * starts, carrying the end-transaction model from the step before. When the poll succeeds it hides
 * loading, shows a success PaymentDialog built from that stored model, clears MainActivity's
 * fragment stack and posts a refresh through EventBus. Error-code lists and transport errors hide
 * loading and show a message instead. Each handler reaches the UI through the presenter's view
 * field, cast to PaymentRedirectView.
 */
package com.norrarex.app2.ui.fragment.payment;

import app.payment.PaymentRedirectView;

import com.norrarex.app2.R;
import com.norrarex.app2.networking.ListCallback;
import com.norrarex.app2.networking.response_model.EndTransactionResponseModel;
import com.norrarex.app2.networking.response_model.InvStateResponseModel;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.dialog.PaymentDialog;

import java.util.List;

import events.EventBus;

class InvStateCallback implements ListCallback {

    final PaymentFormPresenter presenter;
    /**
     * Stored from the end-transaction reply so the success dialog shows that data rather than the
     * poll's response.
     */
    final EndTransactionResponseModel endTransaction;

    InvStateCallback(PaymentFormPresenter presenter, EndTransactionResponseModel responseModel) {
        this.presenter = presenter;
        this.endTransaction = responseModel;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes an InvStateResponseModel; any other object throws ClassCastException.
        onInvStateResponse((InvStateResponseModel) o);
    }

    @Override
    public void onListSuccess(List errorCodes) {
        if (presenter.view != null) {
            ((PaymentRedirectView) presenter.view).hideLoading();
            ((PaymentRedirectView) presenter.view).showErrorMessage(errorCodes.toString());
        }
    }

    /**
     * The poll's response model is not inspected: any call of this method is treated as a finished
     * payment.
     */
    public void onInvStateResponse(InvStateResponseModel responseModel) {
        if (presenter.view != null && ((PaymentRedirectView) presenter.view).getActivity() != null) {
            ((PaymentRedirectView) presenter.view).hideLoading();
            // true selects the success form of the dialog, built from the stored end-transaction
            // model.
            PaymentDialog.newInstance(true, endTransaction).showInContainer((MainActivity) ((PaymentRedirectView) presenter.view).getActivity(), "payment");
            ((MainActivity) ((PaymentRedirectView) presenter.view).getActivity()).clearFragmentStack();
            // Posting true after the stack is cleared signals listeners to reload their data.
            EventBus.getInstance().postRefresh(true);
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (presenter.view != null && ((PaymentRedirectView) presenter.view).getActivity() != null) {
            ((PaymentRedirectView) presenter.view).hideLoading();
            ((PaymentRedirectView) presenter.view).showErrorMessage(((PaymentRedirectView) presenter.view).getActivity().getString(R.string.payment_error_message));
        }
    }
}
