/*
 * Shows a fixed disclaimer layout in a title-less style and closes when the OK button is pressed.
 * It has no presenter, arguments or callback. Its lifecycle overrides only pass through to
 * MvpFragment.
 */
package com.norrarex.app2.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.R2;

import app.ui.base.MvpFragment;

import app.ui.base.Presenter;

public class DisclaimerDialog extends MvpFragment {

    /**
     * Bound from the layout, but this class never writes to it.
     */
    @BindView(R2.id.title)
    protected TextView titleText;

    /**
     * No arguments and no listener are set; the style is the only configuration.
     */
    public static DisclaimerDialog newInstance() {
        DisclaimerDialog dialog = new DisclaimerDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullscreenTranslucentDialogTheme);

        return dialog;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.disclaimer_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * The OK button only dismisses the dialog and reports nothing back to the caller.
     */
    @OnClick(R2.id.ok_button)
    protected void onOkButtonClicked() {
        dismiss();
    }
}
