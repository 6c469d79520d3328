/*
 * Drives the end of a payment for an EndTransactionView. endTransaction sends the pay data,
 * EndTransactionCallback reads the reply and, on success, calls finishPayment, which polls the
 * invoice state through InvoiceStateCallback. Both public steps go through
 * NetworkUtils.executeIfConnectedOrElse, and the second lambda hides loading, shows the payment
 * error and closes the view. Unlike PaymentPresenter, failures here end by closing the view rather
 * than offering a retry.
 */
package app.payment;

import app.ui.base.Presenter;
import com.norrarex.app2.R;
import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.NetworkUtils;
import com.norrarex.app2.networking.response_model.EndTransactionResponseModel;

public class EndTransactionPresenter extends Presenter {

    public EndTransactionPresenter(EndTransactionView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {

    }

    private void sendEndTransaction(String payData) {
        ((EndTransactionView) view).showLoading(null);

        ApiCalls.endTransaction(((EndTransactionView) view).getActivity(), payData, new EndTransactionCallback(this));
    }

    private void checkInvoiceState(EndTransactionResponseModel model) {
        ApiCalls.pollInvState(((EndTransactionView) view).getActivity(), new InvoiceStateCallback(this, model));
    }

    /**
     * Package-visible so the callback can continue the flow. The model is only handed on to the
     * invoice-state callback, which shows it once the state arrives.
     */
    final void finishPayment(EndTransactionResponseModel model) {
        NetworkUtils.executeIfConnectedOrElse(view,
                () -> checkInvoiceState(model),
                () -> {
                    if (view != null && ((EndTransactionView) view).getActivity() != null) {
                        ((EndTransactionView) view).hideLoading();
                        ((EndTransactionView) view).close();

                        ((EndTransactionView) view).showErrorMessage(((EndTransactionView) view).getActivity().getString(R.string.error_payment));
                    }
                });
    }

    public void endTransaction(String payData) {
        NetworkUtils.executeIfConnectedOrElse(view,
                () -> sendEndTransaction(payData),
                () -> {
                    if (view != null && ((EndTransactionView) view).getActivity() != null) {
                        ((EndTransactionView) view).hideLoading();

                        ((EndTransactionView) view).showErrorMessage(((EndTransactionView) view).getActivity().getString(R.string.error_payment));
                        ((EndTransactionView) view).close();
                    }
                });
    }

}
