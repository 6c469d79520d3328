/*
 * Handles the server's reply to the end-transaction request that
 * PaymentFormPresenter.requestPayment sends. A successful reply keeps the loading overlay up with
 * polling text and hands the model to finishPayment, which goes on to the invoice-state poll. A
 * failed reply hides loading and shows a failure PaymentDialog unless the user canceled.
 * Error-code lists and transport errors both end in hideLoading plus an error message. Each
 * handler reaches the UI through the presenter's view field, cast to PaymentRedirectView.
 */
package com.norrarex.app2.ui.fragment.payment;

import app.payment.PaymentRedirectView;

import com.norrarex.app2.R;
import com.norrarex.app2.networking.ListCallback;
import com.norrarex.app2.networking.response_model.EndTransactionResponseModel;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.dialog.PaymentDialog;

import java.util.List;

class EndTransactionCallback implements ListCallback {

    final PaymentFormPresenter presenter;

    EndTransactionCallback(PaymentFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the network layer delivers an EndTransactionResponseModel here; any
        // other object throws ClassCastException.
        onEndTransactionResponse((EndTransactionResponseModel) o);
    }

    @Override
    public void onListSuccess(List errorCodes) {
        // Only the view is checked, not its activity, because no string resource is read; the
        // message is the list's toString form, e.g. "[CODE_A, CODE_B]".
        if (presenter.view != null) {
            ((PaymentRedirectView) presenter.view).hideLoading();
            ((PaymentRedirectView) presenter.view).showErrorMessage(errorCodes.toString());
        }
    }

    public void onEndTransactionResponse(EndTransactionResponseModel responseModel) {
        // The reply arrives asynchronously, so the screen may be gone by now; without both checks
        // getActivity().getString or the MainActivity cast would fail.
        if (presenter.view != null && ((PaymentRedirectView) presenter.view).getActivity() != null) {
            // On success loading is not hidden, only retitled, because finishPayment continues the
            // flow and InvStateCallback hides it later.
            if (responseModel.isSuccessful()) {
                ((PaymentRedirectView) presenter.view).showLoading(((PaymentRedirectView) presenter.view).getActivity().getString(R.string.polling_payment));
                presenter.finishPayment(responseModel);
            } else {
                ((PaymentRedirectView) presenter.view).hideLoading();
                // A failure the user canceled ends quietly once loading is hidden, with no dialog.
                if (!responseModel.isCanceledByUser()) {
                    // false selects the failure form of the dialog, in contrast to
                    // InvStateCallback's true; the cast requires the hosting activity to be a
                    // MainActivity.
                    PaymentDialog.newInstance(false, responseModel).showInContainer((MainActivity) ((PaymentRedirectView) presenter.view).getActivity(), "payment");
                }
            }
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
