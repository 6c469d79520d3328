/*
 * Paints the lower-right half of the view with the primary-800 color. The filled triangle runs
 * from the bottom-left corner to the bottom-right corner and then to the top-right corner, and the
 * upper-left half stays transparent.
 */
package com.norrarex.app2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norrarex.app2.R;

public class TriangleDecorView extends View {

    private Paint paint;
    private Path path;

    /**
     * This is the only constructor, and it is the one that XML inflation calls.
     */
    public TriangleDecorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary800));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The path is rebuilt from the current width and height on every draw, so a resized view
        // needs no extra handling.
        path.reset();
        path.moveTo(0, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), 0);
        path.close();

        canvas.drawPath(path, paint);
    }
}
