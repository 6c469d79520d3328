/*
 * Runs the payment screen for a PaymentView. loadAmounts fetches the current debits, startPayment
 * opens a bank transaction whose URL the view then opens, and endTransaction with finishPayment
 * complete it by sending the pay data and then polling the invoice state. Each public entry passes
 * its request and an offline branch to NetworkUtils.executeIfConnectedOrElse. Each request gives
 * its callback this presenter, so replies reach the same view. Failures leave the screen open with
 * a retry dialog or a connection error instead of closing it.
 */
package app.payment;

import app.ui.base.Presenter;
import com.norrarex.app2.R;
import com.norrarex.app2.model.ui_model.PaymentItemModel;
import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.NetworkUtils;
import com.norrarex.app2.networking.response_model.EndTransactionResponseModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentPresenter extends Presenter {

    public PaymentPresenter(PaymentView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {

    }

    /**
     * Builds three fixed entries, each pairing a localized label with a constant code string. It
     * needs the view's activity for the string resources, so the view must be attached.
     */
    public List getPaymentItems() {
        List<PaymentItemModel> items = new ArrayList<>();

        items.add(new PaymentItemModel(((PaymentView) view).getActivity().getString(R.string.payment_year), "4"));
        items.add(new PaymentItemModel(((PaymentView) view).getActivity().getString(R.string.payment_sem), "31"));
        items.add(new PaymentItemModel(((PaymentView) view).getActivity().getString(R.string.payment_kreta), "A"));

        return items;
    }

    private void sendEndTransaction(String payData) {
        ((PaymentView) view).showLoading(null);

        ApiCalls.endTransaction(((PaymentView) view).getActivity(), payData, new PayEndCallback(this));
    }

    /**
     * Turns the progress on; AmountsCallback turns it off on every outcome.
     */
    private void requestAmounts() {
        ((PaymentView) view).setProgressVisible(true);

        ApiCalls.getPaymentAmounts(((PaymentView) view).getActivity(), new AmountsCallback(this));
    }

    private void checkInvoiceState(EndTransactionResponseModel model) {
        ApiCalls.pollInvState(((PaymentView) view).getActivity(), new PayInvoiceStateCallback(this, model));
    }

    /**
     * amount and method are passed on unchanged. The description text is fixed and the next argument
     * is always null.
     */
    private void startTransaction(int amount, String method) {
        ((PaymentView) view).setProgressVisible(true);

        ApiCalls.startTransaction(((PaymentView) view).getActivity(), amount, method, "SportPass szolgáltatás", null, new StartTransactionCallback(this));
    }

    /**
     * Called by PayEndCallback after a successful end-transaction reply. The model goes on to
     * PayInvoiceStateCallback, which shows the final payment dialog from it.
     */
    final void finishPayment(EndTransactionResponseModel model) {
        NetworkUtils.executeIfConnectedOrElse(view,
                () -> checkInvoiceState(model),
                () -> {
                    if (view != null && ((PaymentView) view).getActivity() != null) {
                        ((PaymentView) view).hideLoading();

                        ((PaymentView) view).showBlurDialog(((PaymentView) view).getActivity().getString(R.string.error_payment), () -> ((PaymentView) view).retry());
                    }
                });
    }

    public void endTransaction(String payData) {
        NetworkUtils.executeIfConnectedOrElse(view,
                () -> sendEndTransaction(payData),
                () -> {
                    if (view != null && ((PaymentView) view).getActivity() != null) {
                        ((PaymentView) view).hideLoading();

                        ((PaymentView) view).showBlurDialog(((PaymentView) view).getActivity().getString(R.string.error_payment), () -> ((PaymentView) view).retry());
                    }
                });
    }

    /**
     * The offline branch matches AmountsCallback.onError, so a missing connection and a failed
     * request look the same to the user.
     */
    public void loadAmounts() {
        NetworkUtils.executeIfConnectedOrElse(view,
                () -> requestAmounts(),
                () -> {
                    ((PaymentView) view).setProgressVisible(false);
                    ((PaymentView) view).showConnectionError();
                });
    }

    public void startPayment(int amount, String method) {
        NetworkUtils.executeIfConnectedOrElse(view,
                () -> startTransaction(amount, method),
                () -> {
                    ((PaymentView) view).setProgressVisible(false);
                    ((PaymentView) view).showConnectionError();
                });
    }
}
