/*
 * Drives the payer-data form and the payment calls behind a PaymentRedirectView. It builds nine
 * form items lazily, checks that required ones are filled, and maps them by position into a
 * PayerDataModel for ApiCalls.startTransaction, whose reply StartTransactionCallback turns into an
 * opened URL. pay sends the end-transaction request; EndTransactionCallback then calls
 * finishPayment, which polls invoice state through InvStateCallback. Each network step goes
 * through NetworkUtils.executeIfConnectedOrElse with a second task that hides progress and shows
 * an error. The callbacks reach the UI through this presenter's inherited view field.
 */
package com.norrarex.app2.ui.fragment.payment;

import app.payment.PaymentRedirectView;

import android.text.TextUtils;

import com.norrarex.app2.R;
import com.norrarex.app2.model.PayerAddressModel;
import com.norrarex.app2.model.PayerDataModel;
import com.norrarex.app2.model.ui_model.SzepCardFormItem;
import com.norrarex.app2.model.ui_model.SzepCardFormItemDropDown;
import com.norrarex.app2.model.ui_model.SzepCardFormItemInput;
import com.norrarex.app2.networking.NetworkUtils;
import com.norrarex.app2.networking.response_model.EndTransactionResponseModel;
import com.norrarex.app2.networking.ApiCalls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.base.Presenter;

public class PaymentFormPresenter extends Presenter {

    /**
     * Null until getFormItems first builds it; isFormValid and submitPayment both read this same
     * list.
     */
    private List formItems;

    @Override
    protected void onViewCreated() {

    }

    /**
     * Order is a contract: submitPayment reads indices 0 to 8 by position, so moving an item here
     * changes which payer field it fills. Every label comes from the view's activity, so the view
     * and its activity must be available.
     */
    private List createFormItems() {
        // Adding at explicit indices 0, 1, 2 and so on in sequence is the same as appending.
        List items = new ArrayList();
        items.add(0, new SzepCardFormItemInput(((PaymentRedirectView) view).getActivity().getString(R.string.name), ((PaymentRedirectView) view).getActivity().getString(R.string.hint_first_last_name), true));
        items.add(1, new SzepCardFormItemInput(((PaymentRedirectView) view).getActivity().getString(R.string.zip_code), ((PaymentRedirectView) view).getActivity().getString(R.string.hint_zip_code), true, true));
        items.add(2, new SzepCardFormItemInput(((PaymentRedirectView) view).getActivity().getString(R.string.settlement), ((PaymentRedirectView) view).getActivity().getString(R.string.settlement), true));
        items.add(3, new SzepCardFormItemInput(((PaymentRedirectView) view).getActivity().getString(R.string.street), ((PaymentRedirectView) view).getActivity().getString(R.string.street), true));

        // The drop-down's options are the entries of the street_type string array, in resource
        // order.
        String[] streetTypes = ((PaymentRedirectView) view).getActivity().getResources().getStringArray(R.array.street_type);
        items.add(4, new SzepCardFormItemDropDown(((PaymentRedirectView) view).getActivity().getString(R.string.street_type), Arrays.asList(streetTypes), true));

        items.add(5, new SzepCardFormItemInput(((PaymentRedirectView) view).getActivity().getString(R.string.house_number), ((PaymentRedirectView) view).getActivity().getString(R.string.house_number), true));
        items.add(6, new SzepCardFormItemInput(((PaymentRedirectView) view).getActivity().getString(R.string.block_of_flats), ((PaymentRedirectView) view).getActivity().getString(R.string.block_of_flats), false));
        items.add(7, new SzepCardFormItemInput(((PaymentRedirectView) view).getActivity().getString(R.string.flat), ((PaymentRedirectView) view).getActivity().getString(R.string.flat), false));
        items.add(8, new SzepCardFormItemInput(((PaymentRedirectView) view).getActivity().getString(R.string.door), ((PaymentRedirectView) view).getActivity().getString(R.string.door), false));

        return items;
    }

    /**
     * Runs after an asynchronous end-transaction reply, so the fallback checks view and activity
     * before touching them.
     */
    final void finishPayment(final EndTransactionResponseModel responseModel) {
        NetworkUtils.executeIfConnectedOrElse(view,
                new Presenter.Task() {
                    @Override
                    public void inBackground() {
                        // The anonymous task reaches the private checkInvoiceState through the
                        // enclosing instance.
                        PaymentFormPresenter.this.checkInvoiceState(responseModel);
                    }
                },
                new Presenter.Task() {
                    @Override
                    public void inBackground() {
                        if (view != null && ((PaymentRedirectView) view).getActivity() != null) {
                            ((PaymentRedirectView) view).hideLoading();
                            ((PaymentRedirectView) view).showErrorMessage(((PaymentRedirectView) view).getActivity().getString(R.string.payment_error_message));
                        }
                    }
                }
        );
    }

    /**
     * Loading is shown without text; EndTransactionCallback later swaps in the polling text or
     * hides it.
     */
    private void requestPayment(String summaryId) {
        ((PaymentRedirectView) view).showLoading(null);
        ApiCalls.endTransaction(((PaymentRedirectView) view).getActivity(), summaryId, new EndTransactionCallback(PaymentFormPresenter.this));
    }

    private void checkInvoiceState(EndTransactionResponseModel responseModel) {
        // The end-transaction model travels into InvStateCallback so the final success dialog can
        // use it.
        ApiCalls.pollInvState(((PaymentRedirectView) view).getActivity(), new InvStateCallback(PaymentFormPresenter.this, responseModel));
    }

    /**
     * The fallback uses setProgressVisible and showConnectionError, matching the progress toggling
     * in startTransaction, rather than hideLoading.
     */
    private void runStartTransaction(final int amount, final PayerDataModel payerData) {
        NetworkUtils.executeIfConnectedOrElse(view,
                new Presenter.Task() {
                    @Override
                    public void inBackground() {
                        PaymentFormPresenter.this.startTransaction(amount, payerData);
                    }
                },
                new Presenter.Task() {
                    @Override
                    public void inBackground() {
                        ((PaymentRedirectView) view).setProgressVisible(false);
                        ((PaymentRedirectView) view).showConnectionError();
                    }
                }
        );
    }

    /**
     * summaryId is passed unchanged to ApiCalls.endTransaction through requestPayment.
     */
    public void pay(final String summaryId) {
        NetworkUtils.executeIfConnectedOrElse(view,
                new Presenter.Task() {
                    @Override
                    public void inBackground() {
                        PaymentFormPresenter.this.requestPayment(summaryId);
                    }
                },
                new Presenter.Task() {
                    @Override
                    public void inBackground() {
                        if (view != null && ((PaymentRedirectView) view).getActivity() != null) {
                            ((PaymentRedirectView) view).hideLoading();
                            ((PaymentRedirectView) view).showErrorMessage(((PaymentRedirectView) view).getActivity().getString(R.string.payment_error_message));
                        }
                    }
                }
        );
    }

    /**
     * Progress is turned on before the request; StartTransactionCallback turns it off in each of
     * its handlers.
     */
    private void startTransaction(int amount, PayerDataModel payerData) {
        ((PaymentRedirectView) view).setProgressVisible(true);
        // Type "A" and the service description are fixed for every transaction; only amount and
        // payer data vary.
        ApiCalls.startTransaction(
                ((PaymentRedirectView) view).getActivity(),
                amount,
                "A",
                "SportPass szolgáltatás",
                payerData,
                new StartTransactionCallback(PaymentFormPresenter.this)
        );
    }

    /**
     * The first call builds the list and needs the view's activity for labels; later calls return
     * the same instance, so values entered into the items are what isFormValid and submitPayment
     * read.
     */
    List getFormItems() {
        if (formItems == null) {
            formItems = createFormItems();
        }
        return formItems;
    }

    /**
     * Returns false when the form was never built. Example: name filled but zip code empty fails
     * at the second item; empty optional items do not block.
     */
    boolean isFormValid() {
        if (formItems == null) {
            return false;
        }

        for (SzepCardFormItem formItem : (List<SzepCardFormItem>) formItems) {
            // TextUtils.isEmpty treats both null and "" as unfilled.
            if (formItem.isRequired() && TextUtils.isEmpty(formItem.getSelectedValue())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Precondition: getFormItems has run, so formItems is non-null and in createFormItems order;
     * otherwise formItems.get throws NullPointerException.
     */
    void submitPayment(int amount) {
        PayerDataModel payerData = new PayerDataModel();
        payerData.setName(((SzepCardFormItem) formItems.get(0)).getSelectedValue());
        PayerAddressModel address = new PayerAddressModel();
        address.setZipCode(((SzepCardFormItem) formItems.get(1)).getSelectedValue());
        address.setSettlement(((SzepCardFormItem) formItems.get(2)).getSelectedValue());
        address.setStreet(((SzepCardFormItem) formItems.get(3)).getSelectedValue());
        address.setStreetType(((SzepCardFormItem) formItems.get(4)).getSelectedValue());
        address.setHouseNumber(((SzepCardFormItem) formItems.get(5)).getSelectedValue());
        address.setBlock(((SzepCardFormItem) formItems.get(6)).getSelectedValue());
        address.setFloor(((SzepCardFormItem) formItems.get(7)).getSelectedValue());
        address.setDoor(((SzepCardFormItem) formItems.get(8)).getSelectedValue());
        // The address is built separately and attached as one object to the payer data.
        payerData.setAddress(address);
        runStartTransaction(amount, payerData);
    }

    /**
     * The null payer data is passed straight through to ApiCalls.startTransaction.
     */
    void submitWithoutPayerData(int amount) {
        runStartTransaction(amount, null);
    }

    public PaymentFormPresenter(PaymentRedirectView view) {
        super(view);
    }
}
