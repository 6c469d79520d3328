/*
 * View contract for ending a payment, adding only a way to close the view.
 */
package app.payment;

import app.ui.base.BaseView;

public interface EndTransactionView extends BaseView {
    void close();
}
