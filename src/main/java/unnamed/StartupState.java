package unnamed;

/**
 * Where the app stands in its first start: the welcome screens not yet passed, or no map installed yet.
 */
public final class StartupState {

    /** The welcome screens have not been passed yet (as InitStateUtilsSingleton reads it). */
    public boolean isFirstLaunch() {
        return !PreferenceStore2.getPreferences().getBoolean("amWelcomeScreen", false);
    }

    /** No map is on the device yet, so the start goes through the map install. */
    public boolean isInstalling() {
        return MapItemCache.loadMapItems(false, true).isEmpty();
    }
}
