/*
 * Base for activities that act as MVP views. onCreate marks the window secure, sets the subclass
 * layout, binds views and then creates the presenter, whose subscriptions are disposed in
 * onDestroy. The activity implements BaseView's feedback calls itself. It keeps one lazily built
 * dialog each for connection, timeout and generic errors, plus a reused full-screen loading
 * overlay, and shows dialogs only while it is neither finishing nor destroyed.
 */
package app.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norrarex.app2.R;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Built on the first connection error and reused afterwards; its OK button dismisses it.
     */
    private AlertDialog alertDialog;
    private AlertDialog timeoutDialog;
    private AlertDialog errorDialog;
    protected Presenter presenter;
    /**
     * Left null here; subclasses assign it, and setProgressVisible ignores calls while it is null.
     */
    protected ProgressBar progressView;
    /**
     * Inflated on first use and kept, so the same overlay is attached to and detached from
     * android.R.id.content each time.
     */
    private View loadingView;

    /**
     * The overlay is inflated once and reused, filling its parent in both directions.
     */
    private void setLoadingOverlay(boolean visible, String message) {
        if (loadingView == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            loadingView = getLayoutInflater().inflate(R.layout.layout_loading, null);
            loadingView.setLayoutParams(params);
        }

        TextView tv = loadingView.findViewById(R.id.tvLoadingMessage);
        // A null or empty message sets empty text, so a reused overlay never keeps the previous
        // message.
        tv.setText(TextUtils.isEmpty(message) ? "" : message);

        if (visible) {
            // Adding a view that already has a parent throws IllegalStateException, so repeated
            // showLoading calls only update the text while the overlay is attached.
            if (loadingView.getParent() == null) {
                ((ViewGroup) findViewById(android.R.id.content)).addView(loadingView);
            }
        } else {
            ((ViewGroup) findViewById(android.R.id.content)).removeView(loadingView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window of every subclass out of screenshots and non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(getLayoutId());
        // Binding needs the content view set above, and the presenter is created afterwards, so
        // views are bound by the time createPresenter runs.
        ButterKnife.bind(this);
        presenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        // createPresenter may return null, in which case nothing is disposed.
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroy();
    }

    public abstract Presenter createPresenter();

    public abstract int getLayoutId();

    public void showDialogSafely(AlertDialog dialog) {
        // Skipped for a finishing or destroyed activity, and when the dialog is already visible,
        // so repeated calls do not show it twice.
        if (!isFinishing() && !isDestroyed() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading(String message) {
        setLoadingOverlay(true, message);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (progressView != null) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        setLoadingOverlay(false, null);
    }

    @Override
    public void showConnectionError() {
        // Created once per activity; later calls reuse it and skip show() while it is visible.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.error_internet)
                    .setPositiveButton(R.string.common_ok, (dialog, which) -> alertDialog.dismiss())
                    .create();
        }
        if (!isFinishing() && !isDestroyed()) {
            if (!alertDialog.isShowing()) alertDialog.show();
        }
    }

    @Override
    public void showTimeoutError() {
        if (timeoutDialog == null) {
            timeoutDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.timeout_error)
                    .setPositiveButton(R.string.common_ok, (dialog, which) -> timeoutDialog.dismiss())
                    .create();
        }
        showDialogSafely(timeoutDialog);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Built without a message because the text is set on every call below.
        if (errorDialog == null) {
            errorDialog = new AlertDialog.Builder(this)
                    .setPositiveButton(R.string.common_ok, (dialog, which) -> {
                        if (!isFinishing()) {
                            errorDialog.dismiss();
                        }
                    })
                    .create();
        }
        // The message is replaced even while the dialog is showing, so a newer error overwrites
        // the visible text.
        errorDialog.setMessage(errorMessage);
        if (!isFinishing() && !isDestroyed()) {
            if (!errorDialog.isShowing()) {
                errorDialog.show();
            }
        }
    }

    @Override
    public void showBlurDialog(String message, Runnable onOk) {
        // Precondition: the layout from getLayoutId must contain R.id.blurView and
        // R.id.blurTarget, otherwise these are null and the setup below fails.
        BlurView blurView = findViewById(R.id.blurView);
        BlurTarget blurTarget = findViewById(R.id.blurTarget);
        View decorView = getWindow().getDecorView();
        // The window background clears each frame before blurring, and the blur radius is 20.
        Drawable windowBackground = decorView.getBackground();

        blurView.setupWith(blurTarget)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);

        blurView.setVisibility(View.VISIBLE);

        // Unlike the cached error dialogs, a fresh dialog is built on each call, so its message
        // and callback always match this call.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.common_ok, (d, w) -> {
                    // The blur is hidden before the lifecycle check, so it clears even when the
                    // activity is closing; onOk runs only for a live activity.
                    blurView.setVisibility(View.GONE);
                    if (isFinishing() || isDestroyed()) return;
                    if (onOk != null) onOk.run();
                })
                .create();

        // Neither Back nor an outside touch closes it, so the OK button is the user's only way to
        // hide the blur.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }
}
