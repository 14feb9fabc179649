/*
 * Helpers that apply elevation values to a view whose background is a BaseDrawable2 and pick a
 * CanvasDrawer for a shadow mode. Views with any other background, or with no background, are left
 * unchanged, because instanceof is false for both.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ElevationUtils {

    /**
     * The parent elevation is computed from the view by ElevationCalculator and applied only when
     * the drawable has parent elevation enabled.
     */
    public static void applyParentElevation(View view, BaseDrawable2 baseDrawable) {
        if (baseDrawable.isParentElevationEnabled()) {
            baseDrawable.setParentElevation(ElevationCalculator.computeAbsoluteElevation(view));
        }
    }

    public static CanvasDrawer createDefaultDelegate() {
        return new DefaultCanvasDrawer();
    }

    public static EdgeTreatment createHelper() {
        return new EdgeTreatment();
    }

    /**
     * Mode 1 selects ArcGeometry; mode 0 and every other value, for example 2 or -1, fall back to
     * a DefaultCanvasDrawer.
     */
    public static CanvasDrawer createDelegate(int compatShadowMode) {
        if (compatShadowMode == 0) {
            return new DefaultCanvasDrawer();
        }
        if (compatShadowMode != 1) {
            return createDefaultDelegate();
        }
        return new ArcGeometry();
    }

    public static void setParentAbsoluteElevation(View view) {
        Drawable background = view.getBackground();
        if (background instanceof BaseDrawable2) {
            applyParentElevation(view, (BaseDrawable2) background);
        }
    }

    public static void setShadowElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof BaseDrawable2) {
            ((BaseDrawable2) background).setElevation(elevation);
        }
    }
}
