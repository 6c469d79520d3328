package S0;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a horizontal fling into a pull: leftwards (towards the inside of the
 * screen from its right edge) opens, rightwards (towards the edge) closes. A touch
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
                float dx = e2.getX() - e1.getX();
                if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) return false;
                if (dx < 0) {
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
