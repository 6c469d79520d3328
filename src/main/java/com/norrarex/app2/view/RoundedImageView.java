/*
 * Clips an image view's drawing to a rectangle whose four corner radii come from layout
 * attributes. The radii are read once into the eight-value array that Path.addRoundRect expects.
 * onDraw then rebuilds the clip path at the current size before the image is drawn.
 */
package com.norrarex.app2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.norrarex.app2.R;

import app.styleable.StyleableAttrs;

public class RoundedImageView extends AppCompatImageView {

	private RectF bounds;
	private float[] cornerRadii;
	private Path clipPath;

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray styledAttr = getContext().obtainStyledAttributes(attrs, StyleableAttrs.roundedImageViewAttrs, 0, 0);
        // Radii are pixel sizes, and an absent attribute leaves that corner square at 0.
        float tlRadius = styledAttr.getDimensionPixelSize(R.styleable.RoundedImageView_roundTopLeft, 0);
        float trRadius = styledAttr.getDimensionPixelSize(R.styleable.RoundedImageView_roundTopRight, 0);
        float blRadius = styledAttr.getDimensionPixelSize(R.styleable.RoundedImageView_roundBottomLeft, 0);
        float brRadius = styledAttr.getDimensionPixelSize(R.styleable.RoundedImageView_roundBottomRight, 0);
		styledAttr.recycle();
		clipPath = new Path();
        cornerRadii = new float[8];
        cornerRadii[0] = tlRadius;
        cornerRadii[1] = tlRadius;
        cornerRadii[2] = trRadius;
        cornerRadii[3] = trRadius;
		// Path.addRoundRect takes x,y pairs clockwise from the top-left, so bottom-right fills
		// slots 4 and 5 and bottom-left fills 6 and 7.
		cornerRadii[4] = brRadius;
		cornerRadii[5] = brRadius;
		cornerRadii[6] = blRadius;
		cornerRadii[7] = blRadius;
		bounds = new RectF();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Skip drawing when the bitmap has already been recycled.
		if(getDrawable() != null && getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) getDrawable()).getBitmap() != null && ((BitmapDrawable) getDrawable()).getBitmap().isRecycled()) {
			return;
		}

		// left and top stay 0, so the path covers the view from its origin to its current width
		// and height.
		clipPath.reset();
		bounds.right = getWidth();
		bounds.bottom = getHeight();
		clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
		// Clipping before super.onDraw makes everything the image view draws fall inside the
		// rounded shape.
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
	}
}
