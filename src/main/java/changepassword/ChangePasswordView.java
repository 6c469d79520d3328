package changepassword;

import app.ui.base.BaseView;

/**
 * View calls made by ChangePasswordPresenter.
 */
public interface ChangePasswordView extends BaseView {
    void close();
}
