/*
 * Receives the result of the payment-amounts request started by PaymentPresenter and updates its
 * PaymentView. A typed model shows the two debit values, a list of server messages can raise a
 * retry dialog, and a transport error shows the connection error. Every path first hides the
 * progress indicator that requestAmounts turned on.
 */
package app.payment;

import com.norrarex.app2.R;
import com.norrarex.app2.networking.ListCallback;
import com.norrarex.app2.networking.response_model.PaymentGetAmountsResponseModel;

import java.util.List;

class AmountsCallback implements ListCallback {

    final PaymentPresenter presenter;

    AmountsCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        handleAmounts((PaymentGetAmountsResponseModel) object);
    }

    @Override
    public void onListSuccess(List messages) {
        ((PaymentView) presenter.view).setProgressVisible(false);

        // Each recognised message opens its own dialog, and the dialog's action asks the view to
        // retry. A list with neither message only hides the progress.
        if (messages.contains("NOT_FOUND")) {
            ((PaymentView) presenter.view).showBlurDialog("Nem található leírás.", () -> ((PaymentView) presenter.view).retry());
        }

        if (messages.contains("PAYING_DISABLED")) {
            ((PaymentView) presenter.view).showBlurDialog(((PaymentView) presenter.view).getActivity().getString(R.string.error_paying_disabled), () -> {
                if (presenter.view != null) {
                    ((PaymentView) presenter.view).retry();
                }
            });
        }
    }

    public void handleAmounts(PaymentGetAmountsResponseModel model) {
        ((PaymentView) presenter.view).setProgressVisible(false);

        ((PaymentView) presenter.view).showDebits(model.getCurrentDebit(), model.getAllDebit());
    }

    @Override
    public void onError(String error) {
        ((PaymentView) presenter.view).setProgressVisible(false);
        ((PaymentView) presenter.view).showConnectionError();
    }
}
