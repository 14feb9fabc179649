/*
 * Declares one contract for app-wide state: boolean flags such as night mode, traffic and voice,
 * address parts read and written as plain strings, route points passed as VerifySubscriptionModel
 * values, and hooks for license data, events and listeners. It holds no state of its own. Each
 * implementation decides where values live, whether setters take effect before saveSettings or
 * reloadSettings run, and what order of calls it needs.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import pl.galnovex.common.billing.BillingProduct;
import pl.galnovex.common.jni.MapVersion;
import pl.galnovex.common.util.lambda.Consumer;

public interface AppSettings3 {
    boolean isAutoZoom();
    boolean isCompassEnabled();
    boolean isTrafficEnabled();
    boolean isNightMode();
    /**
     * Takes a MapVersion and a route flag and hands back a MapVersion; whether that is the same
     * object is left to the implementation.
     */
    MapVersion applyMapVersion(MapVersion settings, boolean updateRoute);
    void resetAll();
    void clearRoute();
    void setListener(LicenseDetails listener);
    /**
     * Parameters are passed in the declared order. The last one is an BillingProduct.StoreType
     * despite its name.
     */
    void recordEvent(String eventCategory, String eventAction, long totalSizeBytes, String eventLabel, String eventValue, BillingProduct.StoreType totalSizeBytesIsExact);
    LicenseManager getCurrentRoute();
    /**
     * Counterpart of addWaypoint; both take the same VerifySubscriptionModel type used by the
     * start, via, end and destination setters.
     */
    void removeWaypoint(VerifySubscriptionModel wp);
    void setCity(String name);
    void setStreet(String name);
    void saveSettings();
    /**
     * Listeners receive TimeResult values through the Consumer passed here.
     */
    void addListener(Consumer<TimeResult> listener);
    void setUserName(String name);
    void setPreference(String key, String value);
    void setServerUrl(String url);
    boolean hasKey(String key);
    void clearCache();
    void setRouteOptions(ServerRegistrationClient.RequestParams routeOptions);
    void addWaypoint(VerifySubscriptionModel wp);
    void setTheme(String theme);
    void reloadSettings();
    void setViaPoint(VerifySubscriptionModel spot);
    void setRegion(String region);
    void setEndPoint(VerifySubscriptionModel endPoint);
    String getAddress();
    boolean isVoiceEnabled();
    String getUserName();
    boolean isLoggedIn();
    void setStartPoint(VerifySubscriptionModel startPoint);
    boolean hasFeature(String flagName);
    boolean isPaused();
    void openSettings();
    boolean isAutoRefresh();
    String getCountry();
    boolean isAnnounced();
    void setCountry(String country);
    void setServer(String server);
    void setDestination(VerifySubscriptionModel destination);
    boolean isLocked();
    boolean isRouteActive();
    boolean isOnline();
    boolean isDebugMode();
    boolean isRouteSaved();
    String getLanguage();
    boolean isBoundsChecked();
    boolean isSpeedWarning();
    boolean isMuted();
    boolean isRecording();
    /**
     * Returns the nested LicenseInfo type, while getCurrentRoute returns LicenseManager itself.
     */
    LicenseInfo getConfig();
    String getStreet();
    boolean isOffline();
    String getCity();
    String getRegion();
    String getVersion();
    String getDeviceId();
    String getPostalCode();
    String getToken();
}
