package app.styleable;

import com.norrarex.app2.R;

/**
 * Attribute arrays of the app's custom views.
 */
public class StyleableAttrs {
    public static final int[] pagerIndicatorAttrs = R.styleable.PagerIndicator;
    public static final int[] roundedImageViewAttrs = R.styleable.RoundedImageView;
}
