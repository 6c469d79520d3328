/*
 * Draws one dot per page in a row and animates the change of selected page. Each dot is a View
 * whose TransitionDrawable cross-fades between a shared outlined-oval drawable and a shared
 * filled-pill drawable. Inactive dots are squeezed horizontally to look round, and the selected
 * dot is shown at full width. Attributes set the sizes, colors and page count; setPageCount builds
 * the dots once, and setSelectedPosition then animates the old and new selections. dots is null
 * until setPageCount runs, so that call must come first.
 */
package com.norrarex.app2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.norrarex.app2.R;

import java.util.ArrayList;
import java.util.List;

import app.styleable.StyleableAttrs;
import app.styleable.AppUtils;

public class PagerIndicator extends LinearLayout {

	private int pageCount;
	private int selectedPosition;
	private int previousPosition;
	private int dotHeight;
	private int dotWidth;
	private int dotSpacing;
	private int inactiveColor;
	private int activeColor;
	private GradientDrawable inactiveDrawable;
	private GradientDrawable activeDrawable;
	private boolean initialized;
	/**
	 * Child dot Views in page order, indexed by position in animateSelection.
	 */
	private List dots;

	public PagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	private GradientDrawable createDotDrawable(boolean active) {
		GradientDrawable dot = new GradientDrawable();
		dot.setShape(active ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
		// A corner radius of dotHeight on a shape dotHeight tall rounds both ends fully, which
		// gives the active pill shape.
		dot.setCornerRadius(active ? dotHeight : 0);
		dot.setColor(active ? activeColor : Color.TRANSPARENT);
		if(!active) {
			// The inactive outline is a quarter of the dot height, e.g. 8 px for a 32 px dot.
			dot.setStroke(dotHeight / 4, inactiveColor);
		}
		return dot;
	}

	private void addDot(int index) {
		View dot = new View(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotWidth, dotHeight);
		int dotSpaceHalf = dotSpacing / 2;
		// Each dot gets half the spacing on its left and right, except the first, which gets the
		// full spacing on its right: with 20 px spacing, dot 0 gets 10 and 20, and the rest get 10
		// and 10.
		layoutParams.setMargins(dotSpaceHalf, 0, index != 0 ? dotSpaceHalf : dotSpacing, 0);
		dot.setLayoutParams(layoutParams);
		dot.setBackground(createDotBackground());
		addView(dot);
		// The dot for the position selected at build time fades to the active layer; every other
		// dot keeps the inactive layer.
		if(index == selectedPosition) {
			((TransitionDrawable) dot.getBackground()).startTransition(300);
		} else {
			// Inactive dots shrink to a width of dotHeight; e.g. 10 dp over 20 dp gives scale 0.5,
			// which makes a circle.
			dot.setScaleX((float) dotHeight / dotWidth);
		}
		dots.add(dot);
	}

	private TransitionDrawable createDotBackground() {
		Drawable[] layers = new Drawable[2];
		// Layer 0 is shown first, so each dot starts inactive until a transition runs.
		layers[0] = inactiveDrawable;
		layers[1] = activeDrawable;
		TransitionDrawable dot = new TransitionDrawable(layers);
		dot.setCrossFadeEnabled(true);
		return dot;
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray styledAttr = getContext().obtainStyledAttributes(attrs, StyleableAttrs.pagerIndicatorAttrs, 0, 0);
		// The defaults are 1 page, 10 dp high, 20 dp wide, 10 dp spacing.
		pageCount = styledAttr.getInt(R.styleable.PagerIndicator_pagerPageCount, 1);
		dotHeight = styledAttr.getDimensionPixelSize(R.styleable.PagerIndicator_pagerHeight, AppUtils.dpToPx(getContext(), 10));
		dotWidth = styledAttr.getDimensionPixelSize(R.styleable.PagerIndicator_pagerDotWidth, AppUtils.dpToPx(getContext(), 20));
		dotSpacing = styledAttr.getDimensionPixelSize(R.styleable.PagerIndicator_pagerDotSpacing, AppUtils.dpToPx(getContext(), 10));
		inactiveColor = styledAttr.getColor(R.styleable.PagerIndicator_pagerColor, ContextCompat.getColor(getContext(), R.color.app_pager_inactive));
		activeColor = styledAttr.getColor(R.styleable.PagerIndicator_pagerColorSelected, ContextCompat.getColor(getContext(), R.color.app_pager_active));
		styledAttr.recycle();
		// Built after the sizes and colors above are read, because createDotDrawable uses them.
		inactiveDrawable = createDotDrawable(false);
		activeDrawable = createDotDrawable(true);
	}

	/**
	 * @noinspection SuspiciousNameCombination, IntegerDivisionInFloatingPointContext
	 */
	private void animateSelection() {
		for(int i = 0; i < dots.size(); i++) {
			View dot = (View) dots.get(i);
			// Unary minus binds before the integer division, so dotHeight 25 gives -12, not -12.5.
			float contractionX = -dotHeight / 2;
			if(i == selectedPosition) {
				((TransitionDrawable) dot.getBackground()).startTransition(300);
				dot.animate().scaleX(1f).setDuration(300);
				// Moving forward shifts both the new and the old dot left by half the dot height;
				// moving backward shifts both right.
				if(previousPosition <= selectedPosition) {
					dot.animate().translationXBy(contractionX).setDuration(300);
				} else {
					dot.animate().translationXBy(-contractionX).setDuration(300);
				}
			} else if(i == previousPosition) {
				((TransitionDrawable) dot.getBackground()).reverseTransition(300);
				// The old dot fades back to the inactive layer and shrinks to the circle scale
				// again.
				dot.animate().scaleX((float) dotHeight / dotWidth).setDuration(300);
				if(previousPosition <= selectedPosition) {
					dot.animate().translationXBy(contractionX).setDuration(300);
				} else {
					dot.animate().translationXBy(-contractionX).setDuration(300);
				}
			}
		}
	}

	private void createDots() {
		removeAllViews();
		dots = new ArrayList();
		for(int i = 0; i < pageCount; i++) {
			addDot(i);
		}
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setPageCount(int count) {
		// Only the first call builds the dots; later calls just store the count.
		pageCount = count;
		if(!initialized) {
			createDots();
			initialized = true;
		}
	}

	public void setSelectedPosition(int position) {
		// The selected dot is already active; animating it again would restart its fade and move it.
		if(position == selectedPosition) {
			return;
		}
		// The old position is stored first so animateSelection can find which dot to deactivate.
		previousPosition = selectedPosition;
		selectedPosition = position;
		animateSelection();
	}
}
