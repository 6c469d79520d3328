/*
 * Handles the reply to a user data request and carries two flags: whether the request came
 * straight after login and whether it runs silently. On success it fills the view, shares the data
 * on EventBus and schedules the next refresh from the server's interval.
 */
package com.norrarex.app2.ui.fragment.home.profile;

import com.norrarex.app2.R;
import com.norrarex.app2.networking.ApiCallback;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;

import events.EventBus;

class UserDataResultHandler implements ApiCallback<UserDataResponseModel> {

    final ProfilePresenter presenter;
    final boolean fromLogin;
    final boolean silent;

    UserDataResultHandler(ProfilePresenter presenter,
                                 boolean fromLogin,
                                 boolean silent) {
        this.presenter = presenter;
        this.fromLogin = fromLogin;
        this.silent = silent;
    }

    @Override
    public void onSuccess(UserDataResponseModel result) {
        handleUserData(result);
    }

    public void handleUserData(UserDataResponseModel result) {
        presenter.view.setProgressVisible(false);
        presenter.view.showUserData(result);
        EventBus.getInstance().setUserData(result);
        // Without a message part there is no refresh interval, so no countdown is scheduled.
        if (result.getMessage() != null) {
            presenter.view.scheduleRefresh(result.getMessage().getRefreshSec());
        }
    }

    @Override
    public void onError(String error) {
        if (presenter.view == null) {
            return;
        }
        if (presenter.view.getActivity() == null) {
            return;
        }
        // An invalid token on a resumed session starts a fresh login with stored credentials.
        // Right after a login the error is ignored, which stops the login and the reload from
        // calling each other endlessly.
        if (error.equals("ERROR INVALID TOKEN")) {
            if (!fromLogin) {
                presenter.loginWithStoredCredentials();
            }
        } else {
            presenter.view.showErrorMessage(presenter.view.getActivity().getString(R.string.error_timeout_or_network_problem));
            // A silent refresh keeps the current profile on screen and only shows the message.
            if (!silent) {
                presenter.view.showLoginForm();
            }
        }
        presenter.view.setProgressVisible(false);
    }
}
