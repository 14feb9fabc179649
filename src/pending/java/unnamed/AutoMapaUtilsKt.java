package unnamed;

import pl.galnovex.common.util.DisplayUtils;

/**
 * App-wide helpers of the screens.
 */
public final class AutoMapaUtilsKt {

    private AutoMapaUtilsKt() {
    }

    /** A departure is shown with both date and time only where the screen is wide (tablet). */
    public static boolean isTimeWithDate() {
        return DisplayUtils.isTablet();
    }
}
