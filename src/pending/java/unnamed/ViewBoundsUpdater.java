/*
 * Applies left, top, right and bottom bounds through a nested helper. Because the flag is static,
 * a single failure turns the call off for every instance in the process.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Sets view bounds through {@code View.setLeftTopRightBottom} and stops trying once that method turns out to be missing.
 */
public class ViewBoundsUpdater extends BaseBoundsUpdater {
    /**
     * Shared by all instances; it is set to false once and never reset here.
     */
    public static boolean useNativeBounds = true;

    public ViewBoundsUpdater() {

    }

    @Override
    @SuppressLint("NewApi")
    public void setBounds(View pView, int pLeftBound, int pTopBound, int pRightBound, int pBottomBound) {
        if (useNativeBounds) {
            try {
                NativeBoundsApi.applyBounds(pView, pLeftBound, pTopBound, pRightBound, pBottomBound);
            } catch (NoSuchMethodError ignored) {
                useNativeBounds = false;
            }
        }
    }

    public static class NativeBoundsApi {
        /**
         * Makes the direct platform call in one method, whose NoSuchMethodError the caller
         * catches.
         */
        public static void applyBounds(View pView, int pLeftBound, int pTopBound, int pRightBound, int pBottomBound) {
            pView.setLeftTopRightBottom(pLeftBound, pTopBound, pRightBound, pBottomBound);
        }
    }
}
