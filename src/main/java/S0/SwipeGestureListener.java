package S0;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a vertical fling into a pull: upwards opens, downwards closes. A touch
 * that ends without such a fling (a tap or a short drag) settles.
 */
public abstract class SwipeGestureListener implements View.OnTouchListener {

    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector detector;

    public SwipeGestureListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null) return false;
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY) return false;
                if (dy < 0) {
                    onPullOpen();
                } else {
                    onPullClose();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        if (!handled && event.getActionMasked() == MotionEvent.ACTION_UP) {
            onSettled();
        }
        return true;
    }

    public abstract void onPullOpen();

    public abstract void onPullClose();

    public abstract void onSettled();
}
