/*
 * Shows a settings screen with one animated switch that stores a notification preference through
 * its presenter, and two close buttons that remove the fragment. Once the view is ready, the
 * toolbar is padded below the status bar and its content fades as the app bar scrolls. If the
 * stored preference is on, the switch is driven through the same click handler, so the thumb
 * slides, the background transitions and the presenter writes the state again. The toggled field
 * must stay in step with the thumb, because each click moves the thumb by a relative amount.
 */
package com.norrarex.app2.ui.fragment.settings;

import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.google.android.material.appbar.AppBarLayout;

import app.styleable.AppUtils;
import app.ui.base.BaseFragment;
import listeners.ToolbarAlphaListener;

public class SettingsFragment extends BaseFragment<SettingsPresenter> implements SettingsView {

    @BindView(R.id.app_bar_layout) protected AppBarLayout appBarLayout;
    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.toolbar_content) protected RelativeLayout toolbarContent;
    @BindView(R.id.toggle_button_layout) protected FrameLayout toggleButtonLayout;
    @BindView(R.id.toggle_button) protected View toggleButton;
    @BindView(R.id.toggle_button_background) protected View toggleButtonBackground;
    /**
     * Starts false, so the first click, or the restore in onViewReady, always slides the thumb
     * right; changing this flag without animating would leave the thumb on the wrong side.
     */
    private boolean toggled = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onResume() {
        super.onResume();

        setUserVisibleHint(true);
    }

    @Override
    protected String getScreenName() {
        return "SettingsScreen";
    }

    @OnClick({R.id.close_button, R.id.toolbar_close_button})
    protected void onCloseButtonClicked() {
        // Closing goes through loadData, which here removes the fragment rather than loading
        // anything.
        loadData();
    }

    @OnClick(R.id.toggle_button_layout)
    protected void onToggleButtonClicked() {
        // Stays disabled for the length of the animation, so a second tap cannot start a reverse
        // slide midway and stack relative translations.
        toggleButtonLayout.setEnabled(false);

        toggled = !toggled;
        presenter.setToggleState(toggled);

        // Travel is twice the toggle margin, e.g. a 12 px margin slides the thumb 24 px;
        // translationXBy is relative, so the two branches must use equal and opposite amounts.
        int toggleButtonTranslation = getResources().getDimensionPixelSize(R.dimen.settings_toggle_margin) * 2;

        // The background must be a TransitionDrawable, or this cast fails; the 300 ms transitions
        // match the re-enable delay below.
        TransitionDrawable toggleButtonBackgroundDrawable = (TransitionDrawable) toggleButtonBackground.getBackground();
        if (toggled) {
            toggleButton.animate().translationXBy(toggleButtonTranslation);
            toggleButtonBackgroundDrawable.startTransition(300);
        }
        else {
            toggleButton.animate().translationXBy(-toggleButtonTranslation);
            toggleButtonBackgroundDrawable.reverseTransition(300);
        }

        // Re-enable the toggle once the transition has finished
        new Handler().postDelayed(() -> {
            // The field is null once bindings are cleared, so a delay that outlives the view does
            // nothing.
            if (null != toggleButtonLayout) {
                toggleButtonLayout.setEnabled(true);
            }
        }, 300);
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        if (getActivity() != null) {
            // Pushes the toolbar content below the status bar; skipped when the fragment has no
            // activity.
            toolbar.setPadding(0, AppUtils.getStatusBarHeight(getActivity()), 0, 0);
            toolbar.setBackground(null);
        }

        appBarLayout.addOnOffsetChangedListener(new ToolbarAlphaListener(toolbarContent));

        if (presenter.isToggleOn()) {
            onToggleButtonClicked();
        }
    }

    @Override
    public void loadData() {
        if (getMainActivity() != null) {
            getMainActivity().removeFragmentWithFadeAnim(this);
        }
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter(this);
    }
}
