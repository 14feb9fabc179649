/*
 * Each method sends one fixed screen name through EventBroadcaster.broadcastWarning. There is no
 * state, so the calls may come in any order and any number of times.
 */
package unnamed;

/**
 * Reports the screens the navigator opens from a click to the analytics listeners, by screen name.
 */
public final class ClickReporter {
    /**
     * Only static methods, so no instances.
     */
    private ClickReporter() {
    }

    /**
     * The names are literal strings, so a listener matching on them must match their spelling and
     * spacing exactly.
     */
    public static void reportTrackingMenu() {
        EventBroadcaster.broadcastWarning("Tracking Menu");
    }

    public static void reportBuyUpdate() {
        EventBroadcaster.broadcastWarning("Buy Update");
    }

    public static void reportPrivacyPolicy() {
        EventBroadcaster.broadcastWarning("Privacy Policy");
    }

    public static void reportSpeedCamsInfo() {
        EventBroadcaster.broadcastWarning("Speed Cams Info");
    }

    public static void reportEnterLicenseNumber() {
        EventBroadcaster.broadcastWarning("Enter License Number");
    }

    public static void reportBillingPreferences() {
        EventBroadcaster.broadcastWarning("Billing Preferences");
    }

    public static void reportEmailLicense() {
        EventBroadcaster.broadcastWarning("Email License");
    }

    public static void reportDownloadMap() {
        EventBroadcaster.broadcastWarning("Download Map");
    }
}
