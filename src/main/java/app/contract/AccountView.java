package app.contract;

import app.callback.ActionCallback;
import app.ui.base.BaseFragment;
import app.ui.base.BaseView;

import com.norrarex.app2.networking.response_model.SuccessResultModel;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;

/**
 * Account screens implement this on top of BaseView, so presenters can drive navigation, dialogs,
 * lists and session clearing through one contract.
 */
public interface AccountView extends BaseView {
    void clearInputs();

    void clearSession();

    void dismissDialog();

    void finishView();

    void hideEmptyState();

    void logout();

    void navigateBack();

    void openScreen(BaseFragment baseFragment);

    void pushFragment(BaseFragment baseFragment);

    void refreshList();

    void refreshProfile();

    void replaceFragment(BaseFragment baseFragment);

    void requestPermissions();

    void selectItem(int index);

    void setButtonsEnabled(boolean enabled);

    void setCallback(ActionCallback actionCallback);

    void setRefreshing(boolean refreshing);

    void setTabIndex(int index);

    /**
     * The result model and both runnables are handed to the implementation, which decides which
     * action runs.
     */
    void showApiError(SuccessResultModel successResultModel, String title, String message, Runnable positiveAction, Runnable negativeAction);

    /**
     * Two runnables follow the two strings and are passed on as given.
     */
    void showDialog(String message, String buttonText, Runnable action, Runnable onDismiss);

    void showEmptyState();

    void showMessage(String message);

    void showPrompt(Runnable runnable, Runnable runnable2);

    void showTitle(int resId);

    void showToast(int resId);

    void showUserData(UserDataResponseModel userDataResponseModel);
}
