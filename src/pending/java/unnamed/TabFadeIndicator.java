/*
 * Moves a tab indicator between two tabs by jumping instead of sliding. The indicator fades out
 * over the first half of the offset and back in over the second half.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/** Drawer for the {@link com.google.android.material.tabs.TabLayout} indicator effect. */
public class TabFadeIndicator extends com.google.android.material.tabs.TabIndicatorInterpolator {
    @Override
    public void updateIndicatorForOffset(
            TabLayout tabLayout,
            View startTitle,
            View endTitle,
            float indicatorPosition,
            Drawable indicator) {
        // Below 0.5 the indicator covers the start tab and from 0.5 onward the end tab, so the
        // switch happens at the point where it is fully faded.
        RectF indicatorRect = com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(
                tabLayout, indicatorPosition < 0.5f ? startTitle : endTitle);
        // The lerp arguments pair alpha 1 to 0 with the range 0 to 0.5, and alpha 0 to 1 with the
        // range 0.5 to 1.
        float indicatorAlpha =
                indicatorPosition < 0.5f
                        ? LerpUtils.lerp(1, 0, 0, 0.5f, indicatorPosition)
                        : LerpUtils.lerp(0, 1, 0.5f, 1, indicatorPosition);

        // Only left and right follow the chosen tab; top and bottom keep the current bounds.
        indicator.setBounds(
                (int) indicatorRect.left,
                indicator.getBounds().top,
                (int) indicatorRect.right,
                indicator.getBounds().bottom);
        // Alpha is scaled from 0..1 to the drawable's integer range of 0..255.
        indicator.setAlpha((int) (255f * indicatorAlpha));
    }
}
