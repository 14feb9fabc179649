package pl.galnovex.common.map.conf;

import android.util.DisplayMetrics;

/**
 * Size factor of the map labels. The base follows the screen density (1 at 160 dpi); each step of
 * the user's label size adds a tenth of the base, and step 0 leaves the base as it is.
 */
public final class MapCalculator {

    public static float calculateLabelsSize(float zoomFactor, int densityDpi) {
        float base = densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return base + base * zoomFactor / 10f;
    }
}
