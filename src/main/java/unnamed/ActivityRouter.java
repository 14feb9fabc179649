/*
 * Looks up the class for a Target through the static sRouter provider. classOf needs sRouter
 * assigned first, or the call throws a NullPointerException.
 */
package unnamed;

public class ActivityRouter {
    public static ActivityClassProvider sRouter;

    public enum Target {
        App,
        AppPL,
        AppSplashScreenActivity,
        AppMapSettingsActivity,
        AppGeneralSettingsActivity,
        AppSoundSettingsActivity,
        AppRouteSettingsActivity,
        AppGPSSettingsActivity,
        AppBillingReceiver,
        AppPassPilotVisibilityToNative,
        AppAutomapaApiService,
        AppUnknownItem
    }

    public static Class<?> classOf(Target target) {
        return sRouter.getActivityClass(target);
    }
}
