package listeners;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.norrarex.app2.R;

/**
 * Gives the toolbar content an opaque background as the app bar collapses: transparent when
 * expanded, full primary colour when collapsed.
 */
public class ToolbarAlphaListener implements AppBarLayout.OnOffsetChangedListener {
    private final View toolbarContent;
    private final int color;

    public ToolbarAlphaListener(View toolbarContent) {
        this.toolbarContent = toolbarContent;
        color = ContextCompat.getColor(toolbarContent.getContext(), R.color.colorPrimary);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        float fraction = range == 0 ? 1f : Math.abs(verticalOffset) / (float) range;
        toolbarContent.setBackgroundColor(ColorUtils.setAlphaComponent(color, Math.round(fraction * 255)));
    }
}
