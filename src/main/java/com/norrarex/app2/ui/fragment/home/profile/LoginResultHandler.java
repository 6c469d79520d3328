/*
 * Receives the outcome of a login request started by ProfilePresenter and switches the profile
 * view to match. A parsed response with a positive KR code leads into a user data load marked as
 * coming from login. A response without one flags the activity with NO_VALID_CONTRACT and shows
 * the login form. A list of error codes clears the stored session and picks a message from the
 * codes, and a plain error string shows a network message.
 */
package com.norrarex.app2.ui.fragment.home.profile;

import com.norrarex.app2.R;
import com.norrarex.app2.networking.ListCallback;
import com.norrarex.app2.networking.response_model.LoginResponseModel;
import com.norrarex.app2.ui.activity.main.MainActivity;

import java.util.List;

import app.callback.ActionCallback;

class LoginResultHandler implements ListCallback<LoginResponseModel, String> {
    final ProfilePresenter presenter;

    LoginResultHandler(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginResponseModel model) {
        handleLoginResponse(model);
    }

    public void handleLoginResponse(LoginResponseModel loginResponseModel) {
        presenter.view.setProgressVisible(false);
        presenter.view.hideLoadingScreen();
        // Zero or below means no usable account. A positive value loads user data with silent
        // false, so the progress bar appears again and a failure returns to the login form.
        if (loginResponseModel.getUser().getKrCodeAsInteger() > 0) {
            presenter.loadUserData(false,true);
        } else {
            ((MainActivity) presenter.view.getActivity()).setCallback(ActionCallback.NO_VALID_CONTRACT);
            presenter.view.showLoginForm();
        }
    }

    @Override
    public void onListSuccess(List<String> list) {
        presenter.view.setProgressVisible(false);
        // Stored credentials are wiped before the message is chosen, so the next
        // loginWithStoredCredentials finds nothing and shows the form instead of retrying.
        presenter.clearSession();
        presenter.view.hideLoadingScreen();
        // ACC_INVALID_AUTHENTICATION is tested first, so a list holding both codes shows the
        // wrong-credentials message. An unknown code falls through to the timeout error.
        if (list.contains("ACC_INVALID_AUTHENTICATION")) {
            presenter.view.showErrorMessage(presenter.view.getActivity().getString(R.string.error_invalid_username_or_password));
        } else if (list.contains("ACC_INACTIVE_USER")) {
            presenter.view.showErrorMessage(presenter.view.getActivity().getString(R.string.error_id_inactive_user));
        } else {
            presenter.view.showTimeoutError();
        }
        presenter.view.showLoginForm();
    }

    @Override
    public void onError(String error) {
        // The view or its activity may be gone when the reply arrives, and both checks stop before
        // getString would need a missing activity.
        if (presenter.view == null) {
            return;
        }
        if (presenter.view.getActivity() == null) {
            return;
        }
        presenter.view.setProgressVisible(false);
        presenter.view.showErrorMessage(presenter.view.getActivity().getString(R.string.error_timeout_or_network_problem));
        presenter.view.showLoginForm();
    }
}
