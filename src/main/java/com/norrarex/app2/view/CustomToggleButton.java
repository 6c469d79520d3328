package com.norrarex.app2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Labelled on/off switch that reports each change of its state to one listener. Its enabled state
 * is the on state: it stays tappable, so the user can turn it on again.
 */
public class CustomToggleButton extends Switch {

	public interface ButtonStateListener {
		void onStateChanged(boolean state);
	}

	public CustomToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setEnabled(boolean enabled) {
		setChecked(enabled);
	}

	public void setButtonStateListener(ButtonStateListener listener) {
		setOnCheckedChangeListener((button, checked) -> listener.onStateChanged(checked));
	}
}
