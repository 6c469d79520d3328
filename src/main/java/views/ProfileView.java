/*
 * View calls ProfilePresenter drives on the profile screen: login form or user data, a loading
 * overlay, a refresh timer in seconds and a profile picture path.
 */
package views;

import com.norrarex.app2.networking.response_model.UserDataResponseModel;

import app.ui.base.BaseView;

/**
 * View calls made by ProfilePresenter and its result handlers.
 */
public interface ProfileView extends BaseView {
    void showLoginForm();

    void showLoadingScreen();

    void hideLoadingScreen();

    void showUserData(UserDataResponseModel userData);

    void scheduleRefresh(int refreshSec);

    void cancelRefreshTimer();

    void loadProfilePicture(String imageFilePath);
}
