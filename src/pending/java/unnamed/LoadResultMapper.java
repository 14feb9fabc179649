package unnamed;

public final class LoadResultMapper implements Provider2<MapRepository> {

    public static MapRepository load(AnalyticsWrapper analyticsWrapper, LicenseManagerWrapper licenseManager) {
        // Builds the repository through AppHelper, then wraps the result.
        return Wrappers.wrap(AppHelper.createMapRepository(analyticsWrapper, licenseManager));
    }
}
