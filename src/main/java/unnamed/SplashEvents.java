/*
 * Each static method sends one fixed event name through Analytics.send, with no parameters and no
 * shared state, so a caller only picks the method that matches where the splash flow ended up.
 */
package unnamed;

/**
 * What the splash screen met on its way to the map, sent to Firebase Analytics as one event each.
 */
public final class SplashEvents {

    /**
     * The private constructor keeps the class static-only; nothing creates an instance.
     */
    private SplashEvents() {
    }

    /**
     * The event names are literal strings, so renaming one changes the name the analytics backend
     * receives from then on.
     */
    public static void onMapShown() {
        Analytics.send("splash_map_shown");
    }

    public static void onDownloadAppToUpdate() {
        Analytics.send("splash_download_app_to_update");
    }

    public static void onDownloadInProgress() {
        Analytics.send("splash_download_in_progress");
    }

    public static void onNoSdCard() {
        Analytics.send("splash_no_sd_card");
    }

    public static void onRunWelcome() {
        Analytics.send("splash_run_welcome");
    }

    public static void onRemoveDiskWithMainDir() {
        Analytics.send("splash_remove_disk_with_main_dir");
    }

    public static void onNoExternalDir() {
        Analytics.send("splash_no_external_dir");
    }

    public static void onCurrentMapDirEmpty() {
        Analytics.send("splash_current_map_dir_empty");
    }

    public static void onRemoveDiskWithMapDir() {
        Analytics.send("splash_remove_disk_with_map_dir");
    }

    public static void onIncorrectVersion() {
        Analytics.send("splash_incorrect_version");
    }
}
