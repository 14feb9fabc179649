/*
 * Builds a DownloadAlarm from flags, nightly update status and preference via FeatureFactory,
 * after a not-null check.
 */
package unnamed;

public final class RouteFactory4 implements ObjectProvider<DownloadAlarm> {

    public static DownloadAlarm provide(ConfigFlags flags, NightlyUpdateDownloadStatus status, AutoNightlyUpdatePreference pref) {
        return ProvisionChecks.checkNotNullFromProvides(FeatureFactory.createDownloadAlarm(flags, status, pref));
    }
}
