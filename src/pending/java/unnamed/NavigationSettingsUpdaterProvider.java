/*
 * Static Dagger provide method that turns eleven injected dependencies into a
 * NavigationSettingsUpdater. The parameter named imageLoader is a NavigationMessagesSetting and
 * goes fifth, as it does to the factory.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NavigationSettingsUpdaterProvider implements ObjectProvider<NavigationSettingsUpdater> {
    /**
     * Builds the navigation settings updater from its eleven dependencies via FeatureFactory and
     * passes it through Preconditions.checkNotNullFromProvides; argument order must match the factory.
     */
    public static NavigationSettingsUpdater get(CompositeDisposable compositeDisposable, TruckSettingPreference truckSettingPreference, ColorModeController colorModeController, SoundsOptionController soundsOptionController, NavigationMessagesSetting imageLoader, NavigationSetting navigationSetting, GpsTracesSetting gpsTracesSetting, SoundRouteDistanceSetting soundRouteDistanceSetting, NavigationPreference navigationPreference, AutoMapaWrapper autoMapaWrapper, StatusBarViewModel statusBarViewModel) {
        // If FeatureFactory returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of passing null into the dependency graph.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createNavigationSettingsUpdater(compositeDisposable, truckSettingPreference, colorModeController, soundsOptionController, imageLoader, navigationSetting, gpsTracesSetting, soundRouteDistanceSetting, navigationPreference, autoMapaWrapper, statusBarViewModel));
    }
}
