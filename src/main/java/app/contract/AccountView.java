/*
 * Declares the account screen contract. It covers moving between fragments, toolbar icons, title,
 * sort button and floating menu, and the loading overlay. It also covers several confirmation,
 * explainer and self check-in dialogs, logout, session checks and app closing, and showing the
 * user's profile data.
 */
package app.contract;

import app.callback.ActionCallback;
import app.ui.base.BaseFragment;
import app.ui.base.BaseView;

import com.norrarex.app2.networking.response_model.SuccessResultModel;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;

/**
 * Account screens implement this on top of BaseView, so presenters can drive navigation, dialogs,
 * the toolbar and the loading overlay through one contract.
 */
public interface AccountView extends BaseView {
    void openScanner();

    void showTutorial();

    void logout();

    void showLoadingOverlay();

    void checkSessionStatus();

    void showActivateState();

    void closeApp();

    void openScreen(BaseFragment baseFragment);

    void pushFragment(BaseFragment baseFragment);

    void hideLoadingOverlay();

    void refreshProfile();

    void replaceFragment(BaseFragment baseFragment);

    void confirmLogout();

    void selectItem(int index);

    void setRightIconVisible(boolean visible);

    void setCallback(ActionCallback actionCallback);

    void setSortButtonVisible(boolean visible);

    void setRightIcon(int drawableResId);

    /**
     * The implementer receives the result model and the pin and kr strings, plus one Runnable for
     * the positive choice and one for the negative choice.
     */
    void showSelfCheckinDialog(SuccessResultModel successResultModel, String pin, String kr, Runnable positiveAction, Runnable negativeAction);

    void showDialog(String message, String buttonText, Runnable action, Runnable onDismiss);

    void removeFloatingMenu();

    void showScreenTitle(String title);

    void showSelfCheckinExplainer(Runnable positiveAction, Runnable negativeAction);

    void setLeftIcon(int resId);

    void showConfirmDialog(int resId);

    void showUserData(UserDataResponseModel userDataResponseModel);
}
