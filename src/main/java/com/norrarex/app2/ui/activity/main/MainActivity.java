/*
 * Runs the main screen. It keeps its own stack of fragments layered over the home content in
 * R.id.container, and keeps the toolbar in step with the top of that stack: icons, a title or the
 * logo, the sort button, and whether the app bar shows at all. When the stack empties, the toolbar
 * falls back to the home menu. onCreate picks online login, cached configuration or a closing
 * dialog, then routes the launch intent; deep links open web views or hand payment return codes to
 * the payment fragment on screen. MainPresenter and LocationPresenter own the data and location
 * work, while this activity forwards lifecycle, permission and activity results to them and shows
 * the dialogs and fragments they ask for through the AccountView callbacks.
 */
package com.norrarex.app2.ui.activity.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.FloatingMenuHelper;
import com.norrarex.app2.R;
import com.norrarex.app2.model.ui_model.ToolbarInfo;
import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.NetworkUtils;
import com.norrarex.app2.networking.response_model.SuccessResultModel;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;
import com.norrarex.app2.ui.dialog.ConfirmDialog;
import com.norrarex.app2.ui.dialog.DisclaimerDialog;
import com.norrarex.app2.ui.dialog.PlaceSortingDialog;
import com.norrarex.app2.ui.dialog.ProfileMenuDialog;
import com.norrarex.app2.ui.dialog.SelfCheckinDialog;
import com.norrarex.app2.ui.dialog.SelfCheckinExplainerDialog;
import com.norrarex.app2.ui.dialog.TutorialDialog;
import com.norrarex.app2.ui.fragment.contact.ContactFragment;
import com.norrarex.app2.ui.fragment.home.places.PlacesFragment;
import com.norrarex.app2.ui.fragment.payment.PaymentFragment;
import com.norrarex.app2.ui.fragment.payment.PaymentSzepCardFragment;
import com.norrarex.app2.ui.fragment.webview.WebViewFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.ArrayList;
import java.util.List;

import app.contract.AccountView;
import app.data.AppPreferences;
import app.data.RealmManager;
import app.styleable.AppUtils;
import app.styleable.GmsServices;
import app.styleable.NotificationHelper;
import app.styleable.ProfilePictureUtils;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.base.Presenter;

import app.callback.ActionCallback;

import event.AppStateBus;

public class MainActivity extends BaseActivity implements AccountView {

    @BindView(2131362394) protected ImageView rightToolbarButton;
    @BindView(2131361886) protected AppBarLayout appBarLayout;
    @BindView(2131362384) protected TextView screenTitle;
    @BindView(2131361807) protected ImageView abcOrderButton;
    @BindView(2131362383) protected ImageView screenLogo;
    @BindView(2131362217) protected ImageView menuButton;
    @BindView(2131362526) protected Toolbar toolbar;
    /**
     * The loading overlay is added to and removed from this window content root directly, so it
     * covers the whole layout, toolbar included.
     */
    @BindView(android.R.id.content) protected ViewGroup contentView;

    /**
     * Holds the fragments added through addFragment, in order, and the last element is the one
     * whose toolbar is shown. An empty list means home is showing. Fragments opened with
     * openScreen are never added here. The list is null until onCreate creates it.
     */
    private List<BaseFragment> fragmentStack;
    /**
     * Created in onCreate right after mainPresenter. It starts and stops location updates with
     * onResume and onPause, and it receives every permission result.
     */
    private LocationPresenter locationPresenter;
    /**
     * Stays null until showUserData first delivers member data, so most calls on it check for null
     * first.
     */
    private FloatingMenuHelper floatingMenuHelper;
    /**
     * Built once and reused, so repeated calls to showInvalidAppDialog show the same
     * non-cancelable dialog, whose only button finishes the activity.
     */
    private AlertDialog endDialog;
    /**
     * Inflated on the first showLoadingOverlay call and reused afterwards. Whether it is on screen
     * is judged by whether it has a parent.
     */
    private View loadingOverlay;
    private MainPresenter mainPresenter;
    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires. Only non-null scan contents reach
     * parseQrCode, and only once the drawer exists; a cancelled scan is just logged.
     */
    private final ActivityResultLauncher<ScanOptions> scannerLauncher = registerForActivityResult(
            new ScanContract(),
            result -> {
                // Null contents means no code came back. A missing original intent is an ordinary
                // back-out, and the extra marks a scanner that could not get the camera.
                if (result.getContents() == null) {
                    Intent originalIntent = result.getOriginalIntent();
                    if (originalIntent == null) {
                        Log.d("MainActivity", "Cancelled scan");
                    } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                        Log.d("MainActivity", "Cancelled scan due to missing camera permission");
                    }
                } else {
                    Log.d("MainActivity", "Scanned");
                    // A recreated activity has no drawer until the member's data is loaded again.
                    if (floatingMenuHelper != null) {
                        floatingMenuHelper.parseQrCode(getActivity(), result.getContents());
                    }
                }
            });

    /**
     * Needs both the scheme to be exactly "https" and the host to be equal to the given string. A
     * null scheme or null host gives false, and an http link or a subdomain of the host does not
     * match.
     */
    private static boolean hasHttpsHost(Uri uri, String host) {
        return "https".equals(uri.getScheme()) && host.equals(uri.getHost());
    }

    /**
     * Compares exact runtime classes instead of using instanceof, so a subclass counts as
     * different. Any second fragment of a class already on the stack is refused, even one with
     * other arguments, such as a second WebViewFragment for another URL.
     */
    private boolean hasFragmentOfSameClass(BaseFragment newFragment) {
        for (BaseFragment existing : fragmentStack) {
            if (newFragment.getClass() == existing.getClass()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks only for the permissions not yet granted, in a single request with code 1. When
     * location is missing, locationPresenter is marked before the prompt. The result comes back
     * through onRequestPermissionsResult to both location and profile picture handling.
     */
    private void requestRuntimePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            List<String> permissionsNeeded = new ArrayList<>();

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
                locationPresenter.setLocationRequested(true);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS);
            }

            // When everything is already granted, no request is made and no prompt appears.
            if (!permissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this,
                        permissionsNeeded.toArray(new String[0]), 1);
            }
        }
    }

    /**
     * Called after a removal. An empty stack restores the app bar and the home menu. Otherwise the
     * toolbar of the new top fragment is applied again, which undoes whatever the removed fragment
     * had set.
     */
    private void showTopFragment() {
        if (fragmentStack.isEmpty()) {
            showAppBar();
            mainPresenter.updateMenu();
        } else {
            applyFragmentToolbar(fragmentStack.get(fragmentStack.size() - 1));
        }
    }

    /**
     * A fragment that shows its own back button hides the whole app bar. Otherwise its ToolbarInfo
     * sets the icons and the title, and the sort button shows only for PlacesFragment. A null
     * ToolbarInfo leaves the previous icons and title in place but still shows the bar.
     */
    private void applyFragmentToolbar(BaseFragment fragment) {
        if (fragment.shouldShowBackButton()) {
            hideAppBar();
        } else {
            ToolbarInfo toolbarInfo = fragment.getToolbarInfo(this);
            if (toolbarInfo != null) {
                setLeftIcon(toolbarInfo.getLeftIconResId());
                setRightIcon(toolbarInfo.getRightIconResId());
                setSortButtonVisible(fragment instanceof PlacesFragment);
                showScreenTitle(toolbarInfo.getTitle());
            }
            showAppBar();
        }

    }

    /**
     * Putting ScrollingViewBehavior back on the container lays the content out below the app bar
     * again. The cast needs the container to be a direct CoordinatorLayout child.
     */
    private void showAppBar() {
        if (appBarLayout != null) {
            appBarLayout.setVisibility(View.VISIBLE);
        }

        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) findViewById(R.id.container).getLayoutParams();
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
    }

    /**
     * Shown for CHANGE_TO_EPASS. The positive button opens ContactFragment through
     * replaceFragment, which pushes it onto the stack with a fade.
     */
    private void showContactDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).
                setMessage(getString(2131886157)).
                setPositiveButton(getString(2131886159), (dialog12, which) -> {
                    replaceFragment(new ContactFragment());
                }).
                setNegativeButton(getString(2131886158), (dialog1, which) -> dialog1.dismiss()).
                create();
        showDialogSafely(dialog);
    }

    /**
     * Shown for CONFIRM_CHANGE_TO_EPASS. If the floating menu has not been built yet, confirming
     * does nothing.
     */
    private void showEpassConfirmDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).
                setMessage(getString(2131886208)).
                setPositiveButton(getString(2131886210), (dialog12, which) -> {
                    if (floatingMenuHelper != null) {
                        floatingMenuHelper.requestEpass(this);
                    }
                }).
                setNegativeButton(getString(2131886209), (dialog1, which) ->
                        dialog1.dismiss()).
                create();
        showDialogSafely(dialog);
    }

    /**
     * Uses its own TextView so the HTML message can hold a mail link. LinkMovementMethod makes
     * that link tappable. The padding of 25 is in raw pixels, not dp, and the dialog cannot be
     * cancelled, so the user must press one of its two buttons.
     */
    private void showCustomerServiceDialog() {
        TextView message = new TextView(this);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        String messageText = getString(2131886232);
        int horizontal = 25;
        message.setPadding(horizontal, 0, horizontal, 0);
        message.setTextSize(16);
        message.setText(Html.fromHtml("<br><p>" + messageText + " <a href='mailto:info@support.example'>info@support.example</a></p>"));
        AlertDialog dialog = new AlertDialog.Builder(this).
                setCancelable(false).
                setView(message).
                setPositiveButton(getString(2131886234), (dialog12, which) -> {
                    replaceFragment(new ContactFragment());
                }).
                setNegativeButton(getString(2131886233), (dialog1, which) -> dialog1.dismiss()).
                create();
        showDialogSafely(dialog);
    }

    /**
     * Passing no action and no dismiss hook gives a message with a single button that only closes
     * it.
     */
    private void showActivationFailedDialog() {
        showDialog(getString(2131886268),
                   getString(2131886267),
                   null,
                   null);
    }

    /**
     * Reached from onCreate when there is no network and no cached data, so the app has nothing to
     * show.
     */
    private void showInvalidAppDialog() {
        if (endDialog == null) {
            endDialog = new AlertDialog.Builder(this).
                    setTitle(getString(2131886276)).
                    setMessage(getString(2131886275)).
                    setCancelable(false).
                    setPositiveButton(getString(2131886274), (dialog, which) -> {
                        finish();
                    }).create();
        }
        showDialogSafely(endDialog);
    }

    /**
     * Calls show() directly instead of showDialogSafely, because the message TextView exists only
     * once the dialog is shown. Links in that message become tappable after this. A layout without
     * a message view returns null, and then the links stay inert.
     */
    private void showNoValidContractDialog() {
        TextView textView = new AlertDialog.Builder(this).
                setMessage(2131886328).
                setPositiveButton(2131886258, (dialog, which) -> {
                    dialog.dismiss();
                }).
                show().findViewById(android.R.id.message);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Opened from the right toolbar button while home shows the profile tab.
     */
    private void showProfileMenu() {
        ProfileMenuDialog.newInstance(this).
                showInContainer(this, "profile_menu");
    }

    private void showActivationSuccessDialog() {
        showDialog(getString(2131886533),
                   getString(2131886532),
                   null,
                   null);
    }

    private void showEpassChangeSuccessDialog() {
        showDialog(getString(2131886535),
                   getString(2131886534),
                   null,
                   null);
    }

    /**
     * Checks run in order: a finishing or destroyed activity adds nothing, and then a duplicate
     * class adds nothing. Commit can throw IllegalStateException once state is saved. Because the
     * toolbar and stack updates come after commit, a failed commit leaves both unchanged.
     */
    private void addFragment(BaseFragment newFragment, int enter, int exit) {
        if (isFinishing() || isDestroyed()) return;

        if (hasFragmentOfSameClass(newFragment)) return;

        try {
            getSupportFragmentManager().beginTransaction().
                    setCustomAnimations(enter, exit).
                    add(R.id.container, newFragment).
                    commit();

            // commit() runs the transaction later, so the toolbar switches before the fragment
            // itself appears.
            applyFragmentToolbar(newFragment);
            fragmentStack.add(newFragment);

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pulls the header up under the status bar with a negative top margin and pads the toolbar
     * down by the same height. The background then draws behind the status bar while the toolbar
     * content stays below it. For example, a status bar of 24 px gives a top margin of -24 and a
     * top padding of 24. The cast requires the header to sit in a FrameLayout.
     */
    private void applyStatusBarInset() {
        int statusHeight = AppUtils.getStatusBarHeight(this);

        RelativeLayout header = findViewById(R.id.header);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) header.getLayoutParams();
        params.topMargin = -statusHeight;
        header.setLayoutParams(params);
        toolbar.setPadding(0, statusHeight, 0, 0);
        toolbar.setBackgroundResource(2131231130);

    }

    private void hideAppBar() {
        if (appBarLayout != null) {
            appBarLayout.setVisibility(View.GONE);
        }

        // disable scrolling behavior
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) findViewById(R.id.container).getLayoutParams();
        params.setBehavior(null);
    }

    @Override
    public void hideLoadingOverlay() {
        // The parent check runs on the caller's thread and the removal is posted to the UI thread,
        // so a worker thread may call this. Each call also asks again for any permission still
        // missing.
        if (loadingOverlay != null && loadingOverlay.getParent() != null) {
            runOnUiThread(() -> contentView.removeView(loadingOverlay));
        }

        // Below API 33 notifications need no runtime permission, so only location is requested,
        // through locationPresenter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestRuntimePermissions();
        } else {
            locationPresenter.requestLocationPermission(this);
        }
    }

    /**
     * Takes the given fragment off the container and off the stack with slide animations, then
     * lets showTopFragment fix the toolbar. A fragment not on the stack leaves the list unchanged,
     * but the toolbar is still refreshed. If the commit fails, the stack is not touched.
     */
    public void removeFragmentWithSlideAnim(BaseFragment currentFragment) {
        if (isFinishing() || isDestroyed()) return;

        try {
            getSupportFragmentManager().beginTransaction().
                    setCustomAnimations(R.anim.slide_in, R.anim.slide_out).
                    remove(currentFragment).
                    commit();

            fragmentStack.remove(currentFragment);
            showTopFragment();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the slide removal, but with fade animations.
     */
    public void removeFragmentWithFadeAnim(BaseFragment currentFragment) {
        if (isFinishing() || isDestroyed()) return;

        try {
            getSupportFragmentManager().beginTransaction().
                    setCustomAnimations(R.anim.fade_in, R.anim.fade_out).
                    remove(currentFragment).
                    commit();

            fragmentStack.remove(currentFragment);
            showTopFragment();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLeftIcon(int drawableResId) {
        menuButton.setImageResource(drawableResId);
    }

    /**
     * Same steps as the slide removal, but with pop animations.
     */
    public void removeFragmentWithPopAnim(BaseFragment currentFragment) {
        if (isFinishing() || isDestroyed()) return;

        try {
            getSupportFragmentManager().beginTransaction().
                    setCustomAnimations(R.anim.pop_in, R.anim.pop_out).
                    remove(currentFragment).
                    commit();

            fragmentStack.remove(currentFragment);
            showTopFragment();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTutorial() {
        // The first-run flag is cleared only once the dialog has been shown. If showing throws,
        // the flag stays set and the activity finishes, so the tutorial is offered again on the
        // next launch.
        if (!isFinishing() && !isDestroyed()) {
            try {
                TutorialDialog.newInstance().showInContainer(this, "tutorial");
                AppPreferences.getInstance(this).setFirstRun(false);
            } catch (IllegalStateException stateException) {
                stateException.printStackTrace();
                finish();
            }
        }
    }

    @Override
    public void openScreen(BaseFragment fragment) {
        // Replaces the container content without touching fragmentStack or the toolbar. Back
        // handling and the toolbar buttons therefore treat the result as home-level content.
        if (!isFinishing() && !isDestroyed()) {
            try {
                getSupportFragmentManager().beginTransaction().
                        replace(R.id.container, fragment).
                        commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setRightIcon(int drawableResId) {
        rightToolbarButton.setImageResource(drawableResId);
    }

    @Override
    public void refreshProfile() {
        // The floating menu must already exist, because this call does not check it for null. It
        // is reset to its default state before user data is reloaded.
        floatingMenuHelper.showDefaultState(this);
        mainPresenter.reloadUserData();
    }

    @Override
    public void showActivateState() {
        // Like the other floating-menu forwarders below, this does nothing until showUserData has
        // created the helper.
        if (floatingMenuHelper != null) {
            floatingMenuHelper.showActivateState(this);
        }
    }

    public void openFloatingMenuAnimated() {
        if (floatingMenuHelper != null) {
            // Passes true to show the main menu state animated.
            floatingMenuHelper.showMainState(this, true);
        }
    }

    @Override
    public void showSelfCheckinDialog(SuccessResultModel result, String pin, String kr, Runnable positiveAction, Runnable negativeAction) {
        // The member name and card number come from stored preferences, not from the result model.
        SelfCheckinDialog.newInstance(result,
                             pin,
                             kr,
                             AppPreferences.getInstance(this).getName(),
                             AppPreferences.getInstance(this).getCardNumber(),
                             this).showInContainer(this, "selfCheckin");
    }

    @Override
    public void showConfirmDialog(int messageId) {
        ConfirmDialog.newInstance(this, messageId).showInContainer(this, "confirm");
    }

    @Override
    public void showDialog(String message, String buttonText, Runnable action, Runnable extra) {
        // Pressing the button dismisses the dialog and then runs action. extra runs on every
        // dismissal, including after the button and after a back press, so both may run for the
        // same dialog.
        AlertDialog dialog = new AlertDialog.Builder(this).
                setMessage(message).
                setPositiveButton(buttonText, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (action != null) {
                        action.run();
                    }
                }).
                setOnDismissListener(dialog12 -> {
                    if (extra != null) {
                        extra.run();
                    }
                }).create();
        showDialogSafely(dialog);
    }

    @Override
    public void setSortButtonVisible(boolean visible) {
        abcOrderButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void pushFragment(BaseFragment newFragment) {
        // Pushes with slide animations onto fragmentStack through addFragment, so a duplicate
        // class is ignored.
        addFragment(newFragment, R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558429;
    }

    @Override
    public void logout() {
        mainPresenter.logout();
    }

    /**
     * Each loadData call has to take the fragment off fragmentStack, because the loop
     * ends only when the stack is empty.
     */
    public void clearFragmentStack() {
        if (fragmentStack != null) {
            while (!fragmentStack.isEmpty()) {
                BaseFragment fragment = fragmentStack.get(fragmentStack.size() - 1);
                // Back handling for the top fragment. The loop moves on only once loadData has
                // removed it.
                fragment.loadData();
            }
        }

        // Home content is refreshed even when the stack was already empty, as when the header logo
        // is tapped on home.
        if (mainPresenter != null) {
            mainPresenter.refreshHomeContent();
        }
    }

    @Override
    public void setCallback(ActionCallback callback) {
        // Maps each callback to its dialog. A value not listed here does nothing.
        switch (callback) {
            case SUCCESSFUL_ACTIVATION:
                showActivationSuccessDialog();
                break;
            case FAILED_ACTIVATION:
                showActivationFailedDialog();
                break;
            case CUSTOMER_SERVICE:
                showCustomerServiceDialog();
                break;
            case CHANGE_TO_EPASS:
                showContactDialog();
                break;
            case CONFIRM_CHANGE_TO_EPASS:
                showEpassConfirmDialog();
                break;
            case SUCCESSFUL_CHANGE_TO_EPASS:
                showEpassChangeSuccessDialog();
                break;
            case NO_VALID_CONTRACT:
                showNoValidContractDialog();
                break;
        }
    }

    @Override
    public void selectItem(int position) {
        //not in use here
    }

    @Override
    public void openScanner() {
        // Uses CustomScannerActivity with no beep and free rotation. The result comes back in
        // scannerLauncher.
        final ScanOptions scanOptions = new ScanOptions();
        scanOptions.setCaptureActivity(CustomScannerActivity.class);
        scanOptions.setBeepEnabled(false);
        scanOptions.setOrientationLocked(false);
        scannerLauncher.launch(scanOptions);
    }

    @Override
    public void closeApp() {
        // Finishes the activity and also removes its task from the recents list.
        finishAndRemoveTask();
    }

    @OnClick(2131361807)
    protected void onAbcOrderButtonClicked() {
        // The presenter gets true for alphabetical order and false for distance order.
        PlaceSortingDialog.newInstance(new PlaceSortingDialog.SortOrderListener() {
                                  @Override
                                  public void onDistanceSelected() {
                                      mainPresenter.handleSortOrder(false);
                                  }

                                  @Override
                                  public void onAbcSelected() {
                                      mainPresenter.handleSortOrder(true);
                                  }
                              }
        ).showInContainer(this, "place_sorting");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both the presenter and the location service, whatever the request
        // code.
        mainPresenter.handleActivityResult(this, requestCode, resultCode, data);
        GmsServices.getLocationService().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While a fragment is stacked, back is handed to the top fragment through loadData instead
        // of the system. Next, a home screen that is shown but not ready switches to the map. Only
        // after that does the activity handle back itself.
        if (!fragmentStack.isEmpty()) {
            fragmentStack.get(fragmentStack.size() - 1).loadData();
            return;
        }

        if (mainPresenter != null && mainPresenter.isHomeShown()
                && !mainPresenter.isHomeReady()) {
            mainPresenter.showMap();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces light mode for the whole app before any other setup.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        applyStatusBarInset();

        // Created before the presenters, because their first calls may push or inspect fragments.
        fragmentStack = new ArrayList<>();

        mainPresenter = new MainPresenter(this);
        mainPresenter.onViewCreated();
        mainPresenter.updateMenu();
        locationPresenter = new LocationPresenter(this);
        // Online without a notification intent, the user is logged in automatically. Online with a
        // notification intent, the home fragment is refreshed instead. Either way fresh
        // configuration is requested, and cached configuration is loaded too when Realm has data.
        // Offline with a cache, only the cache loads and the app is marked offline. Offline with
        // no cache ends in the closing dialog.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!NotificationHelper.isTypedIntent(getIntent()))
                mainPresenter.autoLogin();
            else
                mainPresenter.refreshHomeFragment();
            mainPresenter.loadConfiguration();
            if (RealmManager.hasData())
                mainPresenter.loadCachedConfiguration();
        } else if (RealmManager.hasData()) {
            mainPresenter.loadCachedConfiguration();
            AppStateBus.getInstance().setOnline(false);
        } else {
            showInvalidAppDialog();
        }

        // Runs whichever branch was taken above, even behind the closing dialog.
        NotificationHelper.handleNotificationIntent(this, getIntent());
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Presenters are disposed before super.onDestroy, while the activity is still whole.
        if (mainPresenter != null) {
            mainPresenter.dispose();
        }
        if (locationPresenter != null) {
            locationPresenter.dispose();
        }
        super.onDestroy();
    }

    @OnClick(2131362383)
    protected void onHeaderLogoClicked() {
        clearFragmentStack();
    }

    @OnClick(2131362217)
    protected void onMenuButtonClicked() {
        // With nothing stacked, the left button opens notifications. Otherwise it goes to the top
        // fragment's toolbar listener, and if that fragment has no ToolbarInfo or listener it does
        // nothing.
        if (fragmentStack.isEmpty()) {
            mainPresenter.showNotifications();
        } else if (fragmentStack.get(fragmentStack.size() - 1).getToolbarInfo(this) != null
                && fragmentStack.get(fragmentStack.size() - 1).getToolbarInfo(this).getListener() != null) {
            fragmentStack.get(fragmentStack.size() - 1).getToolbarInfo(this).getListener().onLeftClick();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // An intent delivered to the running instance gets the same notification and deep-link
        // handling as in onCreate.
        super.onNewIntent(intent);
        NotificationHelper.handleNotificationIntent(this, intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        // Pairs with onResume: location updates stop and the app is marked inactive.
        super.onPause();
        locationPresenter.stopLocationUpdates();
        AppStateBus.getInstance().setActive(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both handlers receive every result, each with the same request code and arrays.
        locationPresenter.handlePermissionResult(this, requestCode, permissions, grantResults);
        ProfilePictureUtils.handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location updates start here while the permission is held. The profile tab also
        // marks the app active and asks for fresh user data.
        locationPresenter.startLocationUpdates(this);

        if (mainPresenter.getHomeFragment().isProfileTabSelected()) {
            AppStateBus.getInstance().setActive(true);
            mainPresenter.requestUserDataRefresh();
        }

        // An update check is made on every resume.
        mainPresenter.checkForAppUpdate();

        if (floatingMenuHelper != null) {
            Handler h = new Handler(Looper.getMainLooper());
            // Clears the floating menu padding 100 ms after resume instead of right away.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floatingMenuHelper.clearPadding();
                }
            }, 100);
        }

        // The flag is set as soon as the dialog is shown, so the disclaimer appears once even if
        // it is closed unread.
        if (!AppPreferences.getInstance(this).isDisclaimerAccepted()) {
            DisclaimerDialog.newInstance().showInContainer(this, "disclaimer_dialog");
            AppPreferences.getInstance(this).setDisclaimerAccepted(true);
        }
    }

    @OnClick(2131362394)
    protected void onSearchButtonClicked() {
        // On home, the right button opens the profile menu on the profile tab and search on any
        // other tab. With a stacked fragment, it goes to that fragment's right listener if one
        // exists.
        if (fragmentStack.isEmpty()) {
            if (mainPresenter.getHomeFragment().isProfileTabSelected()) {
                showProfileMenu();
            } else {
                mainPresenter.showSearch();
            }
        } else if (fragmentStack.get(fragmentStack.size() - 1).getToolbarInfo(this) != null
                && fragmentStack.get(fragmentStack.size() - 1).getToolbarInfo(this).getListener() != null) {
            fragmentStack.get(fragmentStack.size() - 1).getToolbarInfo(this).getListener().onRightClick();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void removeFloatingMenu() {
        if (floatingMenuHelper != null) {
            floatingMenuHelper.removeViews(this);
        }
    }

    @Override
    public void showScreenTitle(String message) {
        // A null or empty title shows the logo instead of text.
        if (TextUtils.isEmpty(message)) {
            screenTitle.setVisibility(View.GONE);
            screenLogo.setVisibility(View.VISIBLE);
        } else {
            screenLogo.setVisibility(View.GONE);
            screenTitle.setText(message);
            screenTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingOverlay()
    {
        // Inflated without a parent, so full-screen layout params are set by hand.
        if (loadingOverlay == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            loadingOverlay = this.getLayoutInflater().inflate(2131558574, null);
            loadingOverlay.setLayoutParams(params);
        }

        // The parent check keeps repeated calls from adding the view twice, which would throw
        // because it already has a parent.
        if (loadingOverlay.getParent() == null) {
            contentView.addView(loadingOverlay);
        }
    }

    @Override
    public void showSelfCheckinExplainer(Runnable prompt, Runnable prompt1) {
        SelfCheckinExplainerDialog.newInstance().showInContainer(this, "selfCheckinExplainer");
    }

    @Override
    public void showUserData(UserDataResponseModel userData) {
        // The helper is created on the first call only. Later calls attach the same helper again
        // with the new data.
        if (floatingMenuHelper == null) {
            floatingMenuHelper = new FloatingMenuHelper(this);
        }

        floatingMenuHelper.attachToActivity(this, userData);
    }

    @Override
    public void checkSessionStatus() {
        if (floatingMenuHelper != null) {
            floatingMenuHelper.checkSessionStatus(this);
        }
    }

    public void pushFragmentWithFadeAnim(BaseFragment newFragment) {
        // Despite the name, this pushes with the pop animations.
        addFragment(newFragment, R.anim.pop_in, R.anim.pop_out);
    }

    @Override
    public void confirmLogout() {
        // Logout runs before the dialog is dismissed. Cancel only closes it.
        AlertDialog dialog = new AlertDialog.Builder(this).
                setTitle(getString(2131886335)).
                setMessage(2131886332).
                setPositiveButton(2131886334, (dialog12, which) -> {
                    mainPresenter.logout();
                    dialog12.dismiss();
                }).
                setNegativeButton(2131886333, (dialog1, which) -> {
                    dialog1.dismiss();
                }).create();
        showDialogSafely(dialog);
    }

    public void refreshFloatingMenuState() {
        if (floatingMenuHelper != null) {
            floatingMenuHelper.showDefaultState(this);
        }
    }

    @Override
    public void setRightIconVisible(boolean visible) {
        rightToolbarButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void replaceFragment(BaseFragment newFragment) {
        // Adds on top of the stack with fade animations like the other push methods; nothing
        // already shown is removed.
        addFragment(newFragment, R.anim.fade_in, R.anim.fade_out);
    }

    protected void handleIntent(Intent intent) {
        Uri data = intent.getData();
        String type = intent.getStringExtra("type");

        // An intent typed for the external browser is skipped entirely, as is any intent without a
        // data URI.
        if (type != null && type.equals("external_browser")) return;
        if (data == null) return;

        // Both recognised https hosts open the full link in a WebViewFragment pushed with a fade.
        // A WebViewFragment already on the stack blocks the new one.
        if (hasHttpsHost(data, "contracts.partner.example")) {
            WebViewFragment fragment = WebViewFragment.newInstanceWithUrl(data.toString());
            replaceFragment(fragment);
        } else if (hasHttpsHost(data, "portal.service.example")) {
            WebViewFragment fragment =  WebViewFragment.newInstanceWithUrl(data.toString());
            replaceFragment(fragment);
        } else if (data.toString().startsWith(ApiCalls.getPaymentReturnUrl())) {
            // startsWith guarantees the prefix sits at index 0. For a 10-character prefix, a
            // 14-character link gives substring(11), the last 3 characters. A link of exactly 10
            // characters gives min(11, 10) = 10, which is an empty code.
            final String paymentUrlPrefix = ApiCalls.getPaymentReturnUrl();
            // skip the prefix and the separator that follows it; a link that ends at the prefix
            // carries an empty code
            String transaction = data.toString().substring(Math.min(data.toString().indexOf(paymentUrlPrefix) + paymentUrlPrefix.length() + 1, data.toString().length()));
            Log.d("App", "transaction: " + transaction);

            // This is the fragment most recently added to the container, so a payment screen
            // buried under others does not get the code.
            androidx.fragment.app.Fragment current =
                    getSupportFragmentManager().findFragmentById(R.id.container);

            // The code reaches only a payment or SZEP card fragment on top. Any other fragment
            // leaves it unused.
            if (current instanceof PaymentFragment) {
                ((PaymentFragment) current).onPaymentCodeEntered(transaction);
            } else if (current instanceof PaymentSzepCardFragment) {
                ((PaymentSzepCardFragment) current).submitSzepToken(transaction);
            }
        }
    }
}
