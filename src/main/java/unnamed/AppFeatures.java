package unnamed;

/**
 * Features of this installation. The store is off when the app did not come from an app store, so
 * there is no store page to rate it on.
 */
public final class AppFeatures {

    public static boolean isMarketDisabled() {
        return !new InstallFromMarket().isInstalledFromMarket();
    }
}
