/*
 * Builds the map repository through AppHelper from the analytics and license manager wrappers, and
 * throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LoadResultMapper implements Provider2<MapRepository> {

    public static MapRepository load(AnalyticsWrapper analyticsWrapper, LicenseManagerWrapper licenseManager) {
        return Preconditions.checkNotNullFromProvides(AppHelper.createMapRepository(analyticsWrapper, licenseManager));
    }
}
