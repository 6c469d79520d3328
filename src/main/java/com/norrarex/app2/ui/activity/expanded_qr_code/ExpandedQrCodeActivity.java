/*
 * Shows a QR code decoded from bytes in the launching intent, together with a name, a code and a
 * countdown, and closes itself when the countdown ends. The intent extras "max" and "actual" set
 * the progress bar's maximum and the remaining milliseconds. A CountDownTimer ticking every 100 ms
 * rewrites the time text as mm:ss and animates the bar so it shows the time left. Touches on the
 * content layout drag it sideways. A rightward fling faster than 4000 px/s or a release past 60%
 * of its width closes the screen, a release without movement calls supportFinishAfterTransition,
 * and otherwise the layout snaps back. Each close first notifies RequestFactory, and onDestroy
 * cancels the timer.
 */
package com.norrarex.app2.ui.activity.expanded_qr_code;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import com.norrarex.app2.R;

import app.styleable.AppUtils;
import app.styleable.GmsServices;
import request.RequestFactory;

public class ExpandedQrCodeActivity extends AppCompatActivity implements View.OnTouchListener {

    @BindView(2131362145)
    protected ImageView qrCode;
    @BindView(2131362001)
    protected ConstraintLayout contentLayout;
    @BindView(2131362016)
    protected TextView dateText;
    @BindView(2131362559)
    protected ProgressBar validationProgressBar;
    @BindView(2131362254)
    protected TextView name;
    @BindView(2131362356)
    protected TextView code;
    @BindView(2131361927)
    protected ImageView closeButton;

    /**
     * Name reported to the analytics service when the screen opens in onCreate and when it closes
     * in onStop.
     */
    private String screenName = "ExpandedQRScreen";
    private CountDownTimer countDownTimer;
    /**
     * Obtained once per activity and fed each move event that passes the slop check;
     * handleTouchUp's fling test reads the last velocity it produced.
     */
    private VelocityTracker velocityTracker = VelocityTracker.obtain();
    private float touchDownX;
    private float touchDownY;
    private float swipeVelocityX;
    /**
     * With a slop of zero, any sideways movement counts as a drag, and a release counts as a tap
     * only when it lands exactly where the touch began.
     */
    private float touchSlop = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanded_qr_code);
        // Portrait is forced on every API level except 26.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        AppUtils.dimScreen(this);
        byte[] byteArray = getIntent().getByteArrayExtra("qrcode");
        // The intent must carry a "qrcode" byte array; without it byteArray.length throws.
        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        qrCode.setImageBitmap(bmp);
        contentLayout.setOnTouchListener(this);
        int max = getIntent().getIntExtra("max", 0);
        validationProgressBar.setMax(max);
        long actual = getIntent().getLongExtra("actual", 0);
        // The bar starts at the remaining milliseconds, so with max 60000 and actual 45000 it
        // begins three quarters full.
        validationProgressBar.setProgress((int) actual);
        name.setText(getIntent().getStringExtra("name"));
        code.setText(getIntent().getStringExtra("code"));
        closeButton.setOnClickListener(v -> {
            close();
        });
        Log.i("MYTIMER", actual + " " + max);
        // The timer runs for "actual" milliseconds, while "max" is the total used to turn elapsed
        // time back into remaining progress.
        countDownTimer = createCountDownTimer(actual, max).start();
        GmsServices.getAnalyticsService(this).trackScreen(this,screenName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        GmsServices.getAnalyticsService(this).trackScreenClosed(screenName);
    }

    /**
     * millisInFuture is how long the timer runs and total is the bar's maximum; each tick passes
     * the elapsed time, total minus millisUntilFinished, to updateProgress.
     */
    private CountDownTimer createCountDownTimer(long millisInFuture, long total) {
        return new CountDownTimer(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateDateText(millisUntilFinished);
                updateProgress(total - millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Forces the final 00:00 text and an empty bar (max minus total is 0), since
                // onTick is not called with zero remaining.
                updateDateText(0);
                updateProgress(total);
                close();
            }
        };
    }

    /**
     * The milliseconds are formatted as a UTC date, so only minutes and seconds appear, e.g. 75000
     * gives "01:15" in any time zone.
     */
    private String formatTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", new Locale(AppUtils.language));
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(time);
    }

    /**
     * The null check skips the update once the bound view fields have been cleared.
     */
    private void updateDateText(long timeMs) {
        if (dateText != null){
            // The show_only_time string serves as the format pattern that receives the mm:ss text.
            dateText.setText(String.format(Locale.getDefault(), getString(R.string.show_only_time), formatTime(timeMs)));
        }
    }

    /**
     * time is elapsed milliseconds and the bar is set to max minus it, the time left: with max
     * 60000 and 15000 elapsed it animates to 45000. Elapsed values above the maximum are ignored.
     */
    private void updateProgress(long time) {
        if (validationProgressBar != null && (int) time <= validationProgressBar.getMax())
        {
            int progress = validationProgressBar.getMax() - (int) time;
            // The animator moves from the current progress to the new value, smoothing the 100 ms
            // steps.
            ObjectAnimator animation = ObjectAnimator.ofInt(validationProgressBar, "progress", progress);
            animation.start();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                handleTouchUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
        }
        // Returning true consumes every event, so the layout keeps receiving the move and up
        // events of the gesture.
        return true;
    }

    private void handleMove(MotionEvent event) {
        // Distance is measured from the down position in the layout's own coordinates.
        float distanceX = event.getX() - touchDownX;
        if (Math.abs(distanceX) > touchSlop) {
            // the content may not be dragged left of its starting position
            if (distanceX < 0) {
                // A leftward move is dropped when it would put the layout's left edge below 0.
                if (contentLayout.getX() + distanceX < 0) {
                    return;
                }
            }
            velocityTracker.addMovement(event);
            // Velocity is computed in pixels per second; positive values mean rightward.
            velocityTracker.computeCurrentVelocity(1000);
            swipeVelocityX = velocityTracker.getXVelocity();
            // A zero duration moves the layout at once, so it follows the finger.
            contentLayout.animate().xBy(distanceX).setDuration(0).start();
        }
    }

    private void close() {
        // RequestFactory is notified before finishing, whether the close comes from timer expiry,
        // the close button or a closing swipe.
        RequestFactory.getInstance().notifyClosed();
        finish();
    }

    private void handleTap() {
        supportFinishAfterTransition();
    }

    private void handleTouchDown(MotionEvent event) {
        touchDownX = event.getX();
        touchDownY = event.getY();
    }

    private void handleTouchUp(MotionEvent event) {
        // A release with no movement on either axis is a tap; the swipe checks below still run
        // afterwards.
        if (Math.abs(event.getX() - touchDownX) <= touchSlop && Math.abs(event.getY() - touchDownY) <= touchSlop) {
            handleTap();
        }
        // a fast swipe or a drag past 60% of the width closes the screen, otherwise the content snaps back
        if (swipeVelocityX > 4000.0f) {
            swipeVelocityX = 0.0F;
            // The tracker is recycled only on this path, just before the activity closes.
            velocityTracker.recycle();
            close();
            return;
        }
        float contentLayoutLocationX = contentLayout.getX();
        float allBodyWidth = contentLayout.getWidth();
        // Example: x 650 on width 1000 gives 0.65 and closes; x 500 gives 0.5, and the layout
        // animates back to x 0 over 100 ms.
        float ratio = contentLayoutLocationX / allBodyWidth;
        if (ratio > 0.6) {
            close();
        } else {
            contentLayout.animate().x(0).setDuration(100).start();
        }
    }

}
