/*
 * Maps brand-neutral class roles to concrete classes through a resolver supplied from outside.
 */
package pl.galnovex.common.brand;

import unnamed.BrandClassResolver;

public class BrandClasses {
    /**
     * Must be set before resolveClass is called; while it is null, resolveClass throws a
     * NullPointerException.
     */
    public static BrandClassResolver classResolver;

    public enum Item {
        App,
        AppPL,
        AppSplashScreenActivity,
        AppGeneralSettingsActivity,
        AppGPSSettingsActivity,
        AppMapSettingsActivity,
        AppRouteSettingsActivity,
        AppSoundSettingsActivity,
        AppBillingReceiver,
        AppPassPilotVisibilityToNative,
        AppAutomapaApiService,
        AppUnknownItem
    }

    public static Class<?> resolveClass(final Item item) {
        return classResolver.resolve(item);
    }

}
