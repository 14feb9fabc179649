package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.brand.BrandUtil;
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

    /** The AutoMapa brand (beta too) is the one running: its own map colours and night mode defaults apply. */
    public static boolean isAutoMapActive() {
        return BrandUtil.isAutoMapa();
    }

    /** A large screen, the size whose density DisplayUtils.applyLargeScreenDensity lowers. */
    public static boolean isLargeScreen() {
        return DisplayUtils.screenSizeOf(AppBase.getAppCtx().getResources()) == DisplayUtils.ScreenSize.LARGE;
    }

    /** Density-specific page variants fit only where the density is the screen's own (not lowered on a large screen). */
    public static boolean useDensitySpecificAssets() {
        return !isLargeScreen();
    }
}
