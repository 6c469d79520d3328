package com.norrarex.app2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the home tabs. While the map page is shown it takes no swipes, so a drag pans the map
 * instead of turning the page; the tabs still switch pages.
 */
public class HomeViewPager extends ViewPager {

	private int mapPos = -1;

	public HomeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMapPos(int mapPos) {
		this.mapPos = mapPos;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return getCurrentItem() != mapPos && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return getCurrentItem() != mapPos && super.onTouchEvent(ev);
	}
}
