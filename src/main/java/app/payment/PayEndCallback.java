/*
 * Handles the end-transaction reply for PaymentPresenter like EndTransactionCallback does, but
 * keeps the payment screen open. A successful reply shows the confirming loading text and
 * continues with finishPayment. An unsuccessful reply hides loading and, unless the user
 * cancelled, shows a payment dialog with false as its first argument. A message list or a
 * transport error shows a blur dialog whose action asks the view to retry.
 */
package app.payment;

import com.norrarex.app2.R;
import com.norrarex.app2.networking.ListCallback;
import com.norrarex.app2.networking.response_model.EndTransactionResponseModel;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.dialog.PaymentDialog;

import java.util.List;

class PayEndCallback implements ListCallback {

    final PaymentPresenter presenter;

    PayEndCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        handleEndTransaction((EndTransactionResponseModel) object);
    }

    @Override
    public void onListSuccess(List messages) {
        // Checks only the view, not its activity, since this path reads no string resources.
        if (presenter.view != null) {
            ((PaymentView) presenter.view).hideLoading();

            ((PaymentView) presenter.view).showBlurDialog(messages.toString(), () -> ((PaymentView) presenter.view).retry());
        }
    }

    public void handleEndTransaction(EndTransactionResponseModel model) {
        if (presenter.view != null && ((PaymentView) presenter.view).getActivity() != null) {
            // Loading stays visible on success; PayInvoiceStateCallback or finishPayment's offline
            // branch hides it later.
            if (model.isSuccessful()) {
                ((PaymentView) presenter.view).showLoading(((PaymentView) presenter.view).getActivity().getString(R.string.loading_confirm_payment));
                presenter.finishPayment(model);
            } else {
                ((PaymentView) presenter.view).hideLoading();

                if (!model.isCanceledByUser()) {
                    PaymentDialog
                            .newInstance(false, model)
                            .showInContainer((MainActivity) ((PaymentView) presenter.view).getActivity(), "payment");
                }
            }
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
