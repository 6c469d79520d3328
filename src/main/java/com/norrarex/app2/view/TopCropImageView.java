/*
 * Scales the image uniformly so its width matches the display width and anchors it at the
 * top-left, which cuts off any overflow at the bottom. The matrix scale is recomputed on every
 * frame change and layout.
 */
package com.norrarex.app2.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {

	public TopCropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScaleType();
	}

	private void initScaleType() {
		setScaleType(ScaleType.MATRIX);
	}

	private void scaleToWidth() {
		Drawable drawable = getDrawable();
		if(drawable == null) {
			return;
		}
		Matrix matrix = getImageMatrix();
		DisplayMetrics dm = new DisplayMetrics();
		Activity activity = findActivity(getContext());
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		float scale;
		// E.g. a 1080 px wide display and a 540 px wide image give scale 2 on both axes; no
		// translation is applied.
		scale = (float) dm.widthPixels / (float) drawable.getIntrinsicWidth();
		matrix.setScale(scale, scale);
		setImageMatrix(matrix);
	}

	/**
	 * Walks wrapped base contexts until it finds an Activity; the view must live in a context that
	 * is or wraps an Activity, or the cast fails.
	 */
	private static Activity findActivity(Context context) {
		while(!(context instanceof Activity)) {
			if(!(context instanceof ContextWrapper)) {
				break;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return (Activity) context;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		scaleToWidth();
	}

	@Override
	protected boolean setFrame(int left, int top, int right, int bottom) {
		// Runs before super.setFrame, so the matrix is already set when the new frame is applied.
		scaleToWidth();
		return super.setFrame(left, top, right, bottom);
	}
}
