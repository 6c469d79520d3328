/*
 * Defines the loading, progress, error and blur-dialog calls that activities and fragments share,
 * plus access to the host activity.
 */
package app.ui.base;

import android.app.Activity;

public interface BaseView {
    Activity getActivity();

    void showBlurDialog(String message, Runnable onOk);

    void setProgressVisible(boolean visible);

    void hideLoading();

    void showLoading(String message);

    void showConnectionError();

    void showErrorMessage(String errorMessage);

    void showTimeoutError();
}
