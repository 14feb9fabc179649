/*
 * Supplies the MapUpdateRepository built by FeatureFactory from the preferences, the route
 * options, the app settings and the config flags; checkNotNullFromProvides rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteCalculationProvider implements ObjectProvider<MapUpdateRepository> {
    public static MapUpdateRepository provideRouteCalculation(PreferenceStore4 preferences, RouteOptions routeOptions, AppSettings3 settings, ConfigFlags flags) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createMapUpdateRepository(preferences, routeOptions, settings, flags));
    }
}
