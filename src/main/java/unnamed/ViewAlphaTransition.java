package unnamed;

import androidx.constraintlayout.widget.Guideline;

/**
 * Binding adapter: places a guideline at one of two percents, the first while the state holds.
 */
public final class ViewAlphaTransition {
    public static void setValueForState(Guideline guideline, float percentOn, float percentOff, boolean state) {
        guideline.setGuidelinePercent(state ? percentOn : percentOff);
    }
}
