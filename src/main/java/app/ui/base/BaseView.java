package app.ui.base;

import android.app.Activity;

/**
 * Implemented by activities and fragments; BaseFragment forwards these calls to its host activity.
 */
public interface BaseView {
    Activity getActivity();

    void showBlurDialog(String str, Runnable runnable);

    void setProgressVisible(boolean visible);

    void hideLoading();

    void showLoading(String str);

    void showConnectionError();

    void showErrorMessage(String str);

    void showTimeoutError();
}
