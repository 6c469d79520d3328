/*
 * Screen with three password fields that hands the typed old password and both new entries to
 * ChangePasswordPresenter when the change button is tapped; the presenter receives this fragment
 * as its view. The fragment is dismissed through loadData, which slides it off via the main
 * activity, and both close() and the toolbar's left back icon go that way. The text fields are
 * assigned by the binding class, so they are usable only between binding and unbinding.
 */
package com.norrarex.app2.ui.fragment.change_password;

import android.content.Context;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.model.ui_model.ToolbarInfo;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.base.BaseFragment;
import changepassword.ChangePasswordPresenter;
import changepassword.ChangePasswordView;

public class ChangePasswordFragment extends BaseFragment<ChangePasswordPresenter> implements ChangePasswordView {

    @BindView(R.id.old_password_edit_text)
    protected TextInputEditText oldPasswordEditText;
    @BindView(R.id.new_password_edit_text1)
    protected TextInputEditText newPasswordEditText1;
    @BindView(R.id.new_password_edit_text2)
    protected TextInputEditText newPasswordEditText2;

    @Override
    protected String getScreenName() {
        return "";
    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }


    /**
     * All three raw strings are passed on unchanged, with no trimming, and nothing here checks
     * that the two new entries match.
     */
    @OnClick(R.id.change_password_button)
    protected void onChangePasswordButtonClicked() {
        String oldPassword = oldPasswordEditText.getText().toString();
        String newPassword1 = newPasswordEditText1.getText().toString();
        String newPassword2 = newPasswordEditText2.getText().toString();

        presenter.changePassword(oldPassword, newPassword1, newPassword2);
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    /**
     * Removes this fragment with a slide animation, and does nothing when the fragment has no main
     * activity.
     */
    @Override
    public void loadData() {
        if (getMainActivity() != null) {
            getMainActivity().removeFragmentWithSlideAnim(this);
        }
    }


    @Override
    public void close() {
        loadData();
    }


    @Override
    public ToolbarInfo getToolbarInfo(Context context) {
        return new ToolbarInfo.Builder()
                .withLeftIconResId(R.drawable.back)
                .withListener(new ToolbarInfo.OnToolbarClickListener() {

                    @Override
                    public void onLeftClick() {
                        loadData();
                    }

                    @Override
                    public void onRightClick() {

                    }
                })
                .build();
    }
}
