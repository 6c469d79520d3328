package com.norrarex.app2.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * PagerIndicator that follows a ViewPager: one dot per page, the current page's dot active.
 */
public class CirclePageIndicator extends PagerIndicator {

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The pager must already have its adapter, whose count sets the number of dots.
	 */
	public void setViewPager(ViewPager viewPager) {
		setPageCount(viewPager.getAdapter().getCount());
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setSelectedPosition(position);
			}
		});
	}
}
