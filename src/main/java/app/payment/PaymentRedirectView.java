/*
 * View contract whose only addition to the base view is opening a URL.
 */
package app.payment;

import app.ui.base.BaseView;

public interface PaymentRedirectView extends BaseView {

    void openUrl(String url);
}
