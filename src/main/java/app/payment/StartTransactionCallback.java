/*
 * Handles the reply to the start-transaction request from PaymentPresenter. Every path first turns
 * the progress off. A typed reply makes the view open the URL it carries, a message list shows a
 * retry dialog, and a transport error shows the connection error.
 */
package app.payment;

import com.norrarex.app2.networking.ListCallback;
import com.norrarex.app2.networking.response_model.StartTransactionResponseModel;

import java.util.List;

class StartTransactionCallback implements ListCallback {

    final PaymentPresenter presenter;

    StartTransactionCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        handleStartTransaction((StartTransactionResponseModel) object);
    }

    @Override
    public void onListSuccess(List messages) {
        ((PaymentView) presenter.view).setProgressVisible(false);

        // A recognised bank-protocol message gets its own fixed text and returns early. Any other
        // list is shown as its toString text.
        if (messages.contains("BANK_UNKNOWN")) {
            ((PaymentView) presenter.view).showBlurDialog("Ismeretlen banki protokoll!", () -> ((PaymentView) presenter.view).retry());
            return;
        }

        ((PaymentView) presenter.view).showBlurDialog(messages.toString(), () -> ((PaymentView) presenter.view).retry());
    }

    public void handleStartTransaction(StartTransactionResponseModel model) {
        ((PaymentView) presenter.view).setProgressVisible(false);

        ((PaymentView) presenter.view).openUrl(model.getUrl());
    }

    @Override
    public void onError(String error) {
        ((PaymentView) presenter.view).setProgressVisible(false);
        ((PaymentView) presenter.view).showConnectionError();
    }
}
