/*
 * Handles the reply to the start-transaction request. Each handler turns off the progress the
 * presenter switched on, then either passes the gateway URL to the view's openUrl or shows an
 * error: a fixed message when the code list contains "BANK_UNKNOWN", the list's text otherwise, or
 * the connection error on transport failure.
 */
package com.norrarex.app2.ui.fragment.payment;

import app.payment.PaymentRedirectView;

import com.norrarex.app2.networking.ListCallback;
import com.norrarex.app2.networking.response_model.StartTransactionResponseModel;

import java.util.List;

class StartTransactionCallback implements ListCallback {

    final PaymentFormPresenter presenter;

    StartTransactionCallback(PaymentFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes a StartTransactionResponseModel; any other object throws
        // ClassCastException.
        onStartTransactionResponse((StartTransactionResponseModel) o);
    }

    @Override
    public void onListSuccess(List errorCodes) {
        ((PaymentRedirectView) presenter.view).setProgressVisible(false);
        // Example: ["BANK_UNKNOWN", "X"] shows only the fixed message; return stops the generic
        // list text from being shown as well.
        if (errorCodes.contains("BANK_UNKNOWN")) {
            ((PaymentRedirectView) presenter.view).showErrorMessage("Ismeretlen banki protokoll!");
            return;
        }
        ((PaymentRedirectView) presenter.view).showErrorMessage(errorCodes.toString());
    }

    public void onStartTransactionResponse(StartTransactionResponseModel response) {
        ((PaymentRedirectView) presenter.view).setProgressVisible(false);
        ((PaymentRedirectView) presenter.view).openUrl(response.getUrl());
    }

    @Override
    public void onError(String errorMessage) {
        ((PaymentRedirectView) presenter.view).setProgressVisible(false);
        ((PaymentRedirectView) presenter.view).showConnectionError();
    }
}
