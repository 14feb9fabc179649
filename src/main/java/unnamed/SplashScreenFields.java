/*
 * Static setters that each write one dependency straight into a field of a SplashScreenActivity,
 * with no checks, so a null argument is stored as is. The setters do not depend on one another,
 * and calling one twice keeps only the last value.
 */
package unnamed;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.info.SplashScreenActivity;
import pl.galnovex.common.info.SplashScreenController;

public final class SplashScreenFields {

    public static void setSplashSettings(SplashScreenActivity splashScreenActivity, ToggleState settings) {
        splashScreenActivity.toggleState = settings;
    }

    public static void setSplashScreenController(SplashScreenActivity splashScreenActivity, SplashScreenController controller) {
        splashScreenActivity.splashScreenController = controller;
    }

    public static void setSplashProvider(SplashScreenActivity splashScreenActivity, AnalyticsWrapper analyticsWrapper) {
        splashScreenActivity.analyticsWrapper = analyticsWrapper;
    }

    public static void setSplashService(SplashScreenActivity splashScreenActivity, AndroidAutoService androidAutoService) {
        splashScreenActivity.androidAutoService = androidAutoService;
    }

    /**
     * Stores the LicenseManagerWrapper argument in the activity's appSettings field.
     */
    public static void setSplashLauncher(SplashScreenActivity splashScreenActivity, LicenseManagerWrapper licenseManager) {
        splashScreenActivity.appSettings = licenseManager;
    }

    /**
     * Stores the Presenter2 argument in the activity's presenter field.
     */
    public static void setSplashRouter(SplashScreenActivity splashScreenActivity, Presenter2 config) {
        splashScreenActivity.presenter = config;
    }

    public static void setSplashHelper(SplashScreenActivity splashScreenActivity, SplashHelper helper) {
        splashScreenActivity.splashHelper = helper;
    }
}
