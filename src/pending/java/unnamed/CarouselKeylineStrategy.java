/*
 * Builds a carousel keyline state from the first measured child. It picks the axis from
 * metricsSource.isEnabled(), derives large, medium and small item sizes, lists candidate counts
 * for each, and lets ItemArrangement choose a fit. The chosen keyline count is kept in
 * keylineCount, surplus keylines beyond the default value are trimmed by shiftKeylines, and
 * volatile__3 later compares item indices against that stored count.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselKeylineStrategy extends com.google.android.material.carousel.CarouselStrategy {
    public static final int[] SMALL_STEPS = {1};
    public static final int[] LARGE_STEPS = {1, 0};
    public int keylineCount = 0;

    @Override
    public com.google.android.material.carousel.KeylineState onFirstChildMeasuredWithMargins(MetricsSource metricsSource, View child) {
        // When isEnabled() is true the minimum value replaces the maximum as the available space,
        // and the horizontal margins and width replace the vertical ones below.
        int maxSize = metricsSource.getMaxValue();
        if (metricsSource.isEnabled()) {
            maxSize = metricsSource.getMinValue();
        }
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        float margins = layoutParams.topMargin + layoutParams.bottomMargin;
        float measuredSize = child.getMeasuredHeight();
        if (metricsSource.isEnabled()) {
            margins = layoutParams.leftMargin + layoutParams.rightMargin;
            measuredSize = child.getMeasuredWidth();
        }
        float smallMin = getSmallItemSizeMin() + margins;
        float smallMax = Math.max(getSmallItemSizeMax() + margins, smallMin);
        float availableSpace = maxSize;
        // Example: space 1000, measured size 300, margins 0, small bounds 40 and 100 give large
        // 300, small clamp(100, 40, 100) = 100 and medium (300 + 100) / 2 = 200.
        float largeSize = Math.min(measuredSize + margins, availableSpace);
        float smallSize = MathHelper.clamp(measuredSize / 3.0f + margins, smallMin + margins, smallMax + margins);
        float mediumSize = (largeSize + smallSize) / 2.0f;
        int[] smallCounts = SMALL_STEPS;
        float twoSmallSpace = 2.0f * smallMin;
        // When the space fits no more than two minimum-size small items, small items are ruled out
        // by allowing only a count of zero.
        if (availableSpace <= twoSmallSpace) {
            smallCounts = new int[]{0};
        }
        int[] mediumCounts = LARGE_STEPS;
        if (metricsSource.getStepValue() == 1) {
            smallCounts = com.google.android.material.carousel.CarouselStrategy.doubleCounts(smallCounts);
            mediumCounts = com.google.android.material.carousel.CarouselStrategy.doubleCounts(mediumCounts);
        }
        // Fills the space left after the largest medium and small allowances with large items, at
        // least one. With the example sizes and maxValue giving 1 for both arrays, floor((1000 -
        // 200 - 100) / 300) = 2, while maxLargeCount is ceil(1000 / 300) = 4, so largeCounts
        // becomes {4, 3, 2}, largest first.
        int minLargeCount = (int) Math.max(1.0,
                Math.floor((availableSpace - com.google.android.material.carousel.CarouselStrategyHelper.maxValue(mediumCounts) * mediumSize
                - com.google.android.material.carousel.CarouselStrategyHelper.maxValue(smallCounts) * smallMax) / largeSize));
        int maxLargeCount = (int) Math.ceil(availableSpace / largeSize);
        int countRange = maxLargeCount - minLargeCount + 1;
        int[] largeCounts = new int[countRange];
        for (int i = 0; i < countRange; i++) {
            largeCounts[i] = maxLargeCount - i;
        }
        ItemArrangement arrangement = ItemArrangement.create(availableSpace, smallSize, smallMin, smallMax, smallCounts, mediumSize, mediumCounts, largeSize, largeCounts);
        this.keylineCount = arrangement.getKeylineCount();
        // shiftKeylines mutates arrangement in place, so its small and medium counts below may
        // already be reduced.
        boolean shiftKeylines = shiftKeylines(arrangement, metricsSource.getDefaultValue());
        int mediumCount = arrangement.mediumCount;
        // An arrangement of large items only gets one forced small item when there is room for
        // more than two minimum small items, and then is rebuilt.
        if (mediumCount == 0 && arrangement.smallCount == 0 && availableSpace > twoSmallSpace) {
            arrangement.smallCount = 1;
            shiftKeylines = true;
        }
        // The rebuild pins each size to a single count taken from the adjusted arrangement, so
        // ItemArrangement recomputes sizes for exactly those counts.
        ItemArrangement finalArrangement = shiftKeylines
                ? ItemArrangement.create(availableSpace, smallSize, smallMin, smallMax, new int[]{arrangement.smallCount}, mediumSize, new int[]{mediumCount}, largeSize,
                new int[]{arrangement.largeCount}) : arrangement;
        return com.google.android.material.carousel.CarouselStrategyHelper.createKeylineState(child.getContext(), margins, maxSize, finalArrangement, metricsSource.getStepValue());
    }

    /**
     * True when index i and the default value fall on opposite sides of keylineCount: with a count
     * of 4, i = 2 and default 5 gives true, while i = 2 and default 3 gives false. Before the
     * first measurement keylineCount is 0.
     */
    @Override
    public boolean volatile__3(MetricsSource metricsSource, int i) {
        return (i < this.keylineCount && metricsSource.getDefaultValue() >= this.keylineCount) || (i >= this.keylineCount && metricsSource.getDefaultValue() < this.keylineCount);
    }

    /**
     * Removes one keyline per unit of surplus over i, taking small items first and then medium
     * items while more than one remains; a step with nothing removable is just consumed. Example:
     * keylineCount 5, i = 3, one small and two medium gives small 0 and medium 1. Returns true
     * only if there was surplus and something removable at the start, even if the surplus is not
     * fully absorbed.
     */
    public boolean shiftKeylines(ItemArrangement keylineState, int i) {
        int keylineCount2 = keylineState.getKeylineCount() - i;
        boolean z = false;
        if (keylineCount2 > 0 && (keylineState.smallCount > 0 || keylineState.mediumCount > 1)) {
            z = true;
        }
        while (keylineCount2 > 0) {
            if (keylineState.smallCount > 0) {
                keylineState.smallCount--;
            } else if (keylineState.mediumCount > 1) {
                keylineState.mediumCount--;
            }
            keylineCount2--;
        }
        return z;
    }
}
