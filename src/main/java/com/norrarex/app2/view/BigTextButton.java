package com.norrarex.app2.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Full-width action button of the detail and search screens.
 */
public class BigTextButton extends AppCompatButton {

	public BigTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
