// Stand-in for BlurView's BlurTarget (eightbitlab BlurView, not served): a plain FrameLayout.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurTarget extends FrameLayout {

    public BlurTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
