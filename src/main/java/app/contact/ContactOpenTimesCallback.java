/*
 * View contract that receives a ContactOpenTimesModel for display, on top of BaseView.
 */
package app.contact;

import com.norrarex.app2.model.ContactOpenTimesModel;

import app.ui.base.BaseView;

public interface ContactOpenTimesCallback extends BaseView {
    void showContactOpenTimes(ContactOpenTimesModel contactOpenTimesModel);
}
