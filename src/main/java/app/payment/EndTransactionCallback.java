/*
 * Handles the reply to the end-transaction request sent by EndTransactionPresenter. A successful
 * reply keeps the loading state with a confirming text and hands the model to the presenter's
 * finishPayment, which then polls the invoice state. An unsuccessful reply, a message list or a
 * transport error hides loading and closes the view. Every handler checks that the view is still
 * attached before touching it, and all but onListSuccess also need its activity.
 */
package app.payment;

import com.norrarex.app2.R;
import com.norrarex.app2.networking.ListCallback;
import com.norrarex.app2.networking.response_model.EndTransactionResponseModel;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.dialog.PaymentDialog;

import java.util.List;

class EndTransactionCallback implements ListCallback {

    final EndTransactionPresenter presenter;

    EndTransactionCallback(EndTransactionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        handleEndTransaction((EndTransactionResponseModel) object);
    }

    @Override
    public void onListSuccess(List messages) {
        if (presenter.view != null) {
            ((EndTransactionView) presenter.view).hideLoading();
            ((EndTransactionView) presenter.view).close();
            ((EndTransactionView) presenter.view).showErrorMessage(messages.toString());
        }
    }

    public void handleEndTransaction(EndTransactionResponseModel model) {
        if (presenter.view != null && ((EndTransactionView) presenter.view).getActivity() != null) {
            if (model.isSuccessful()) {
                ((EndTransactionView) presenter.view).showLoading(((EndTransactionView) presenter.view).getActivity().getString(R.string.loading_confirm_payment));
                presenter.finishPayment(model);
            } else {
                ((EndTransactionView) presenter.view).hideLoading();
                ((EndTransactionView) presenter.view).close();

                // A payment the user cancelled closes silently. Any other failure shows a payment
                // dialog built from the failed model, with false as its first argument, inside the
                // view's activity, which the cast requires to be a MainActivity.
                if (!model.isCanceledByUser()) {
                    PaymentDialog
                            .newInstance(false, model)
                            .showInContainer((MainActivity) ((EndTransactionView) presenter.view).getActivity(), "payment");
                }
            }
        }
    }

    @Override
    public void onError(String error) {
        if (presenter.view != null && ((EndTransactionView) presenter.view).getActivity() != null) {
            ((EndTransactionView) presenter.view).hideLoading();

            ((EndTransactionView) presenter.view).showErrorMessage(((EndTransactionView) presenter.view).getActivity().getString(R.string.error_payment));
            ((EndTransactionView) presenter.view).close();
        }
    }
}
