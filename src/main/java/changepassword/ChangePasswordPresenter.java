/*
 * Drives the change-password screen. changePassword validates the input locally and runs the
 * request only through NetworkUtils.executeIfConnected, and a ResultCallback turns the server's
 * answer into view calls. Progress is shown before the request and hidden by each callback branch
 * that still has a view. A success also writes the token's expiry time to AppPreferences before
 * closing the view.
 */
package changepassword;

import android.text.TextUtils;

import com.norrarex.app2.R;
import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.ListCallback;
import com.norrarex.app2.networking.NetworkUtils;
import com.norrarex.app2.networking.response_model.ChangePasswordResponseModel;

import java.util.List;

import app.data.AppPreferences;
import app.ui.base.Presenter;

/**
 * Checks the two new-password entries, sends the change to the server and, on success, stores the
 * new password and token so later automatic logins use them, then closes the screen.
 */
public class ChangePasswordPresenter extends Presenter<ChangePasswordView> {

    public ChangePasswordPresenter(ChangePasswordView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {

    }

    public void changePassword(String oldPassword, String newPassword1, String newPassword2) {
        // Rejects an empty old password, an empty first new password, or two new entries that
        // differ; for example, "abc" and "abd" stop here with the invalid-data message and no
        // request is made.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword1) || !newPassword1.equals(newPassword2)) {
            view.showErrorMessage(view.getActivity().getString(R.string.invalid_data_message));
            return;
        }
        NetworkUtils.executeIfConnected(view, () -> requestChange(oldPassword, newPassword1));
    }

    private void requestChange(String oldPassword, String newPassword) {
        view.setProgressVisible(true);
        ApiCalls.changePassword(view.getActivity(), oldPassword, newPassword, new ResultCallback(newPassword));
    }

    private class ResultCallback implements ListCallback<ChangePasswordResponseModel, String> {

        /**
         * Captured per request, so the password stored on success is the one that was actually
         * sent.
         */
        final String newPassword;

        ResultCallback(String newPassword) {
            this.newPassword = newPassword;
        }

        @Override
        public void onSuccess(ChangePasswordResponseModel response) {
            // The answer can arrive after the screen is gone; with no view or activity nothing
            // happens, so even a successful change leaves the stored password unchanged.
            if (view == null || view.getActivity() == null) {
                return;
            }
            view.setProgressVisible(false);
            AppPreferences preferences = AppPreferences.getInstance(view.getActivity());
            preferences.setPassword(newPassword);
            if (response != null && !TextUtils.isEmpty(response.getToken())) {
                preferences.setToken(response.getToken());
                // Expiry is now plus one day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
                preferences.setTokenValid(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
            }
            view.close();
        }

        /**
         * The list holds the server's error codes; unknown codes get the timeout message.
         */
        @Override
        public void onListSuccess(List<String> codes) {
            if (view == null || view.getActivity() == null) {
                return;
            }
            view.setProgressVisible(false);
            // Checks run in order, so an authentication error wins when several codes arrive; an
            // empty list falls through to the timeout message.
            if (codes.contains(ChangePasswordResponseModel.ERROR_INVALID_AUTHENTICATION)) {
                view.showErrorMessage(view.getActivity().getString(R.string.error_invalid_username_or_password));
            } else if (codes.contains(ChangePasswordResponseModel.ERROR_NEW_PASS_SAME_AS_CURRENT)
                    || codes.contains(ChangePasswordResponseModel.ERROR_NEW_PASS_SAME_AS_PREVIOUS)) {
                view.showErrorMessage(view.getActivity().getString(R.string.invalid_data_message));
            } else {
                view.showTimeoutError();
            }
        }

        @Override
        public void onError(String message) {
            if (view == null || view.getActivity() == null) {
                return;
            }
            view.setProgressVisible(false);
            view.showErrorMessage(view.getActivity().getString(R.string.error_timeout_or_network_problem));
        }
    }
}
