/*
 * View contract for the payment screen: show two debit amounts, retry, and open a URL.
 */
package app.payment;

import app.ui.base.BaseView;

public interface PaymentView extends BaseView {

    void showDebits(int sportPassDebit, int standardTariffDebit);

    void retry();

    void openUrl(String url);
}
