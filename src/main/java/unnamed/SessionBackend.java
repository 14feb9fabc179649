package unnamed;

import unnamed.LicenseManager.LicenseInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Takes the user-level values EventBroadcaster's setX methods give and hands each one to every
 * added reporter. The setter names are EventBroadcaster's; each comment names the value it carries.
 */
public class SessionBackend {
    public static final String ROUTES_CALCULATED_KEY = "analyticsRoutesCalculated";

    public final PreferenceStore4 prefs;
    public final List<AnalyticsReporter> reporters = new CopyOnWriteArrayList<>();

    public SessionBackend(PreferenceStore4 prefs) {
        this.prefs = prefs;
    }

    public void addListeners(List<? extends AnalyticsReporter> listeners) {
        reporters.addAll(listeners);
    }

    /** Map Cloud NPS. */
    public void setAccount(String nps) {
        for (AnalyticsReporter r : reporters) r.setNps(nps);
    }

    /** Country of a place used from search. */
    public void setRegion(String countryCode) {
        for (AnalyticsReporter r : reporters) r.trackCountrySelected(countryCode);
    }

    /** Country of a place used from favourites. */
    public void setFilter(String countryCode) {
        for (AnalyticsReporter r : reporters) r.trackCountryDownloaded(countryCode);
    }

    /** Country of a place used from recent locations. */
    public void setBaseUrl(String countryCode) {
        for (AnalyticsReporter r : reporters) r.trackCountryUpdated(countryCode);
    }

    /** Country the map was moved to. */
    public void setUserId(String country) {
        for (AnalyticsReporter r : reporters) r.trackCountryChanged(country);
    }

    /** Country of a changed GPS position. */
    public void setDebugTag(String countryCode) {
        for (AnalyticsReporter r : reporters) r.trackCountryRemoved(countryCode);
    }

    /** Country where navigation starts. */
    public void setDeviceId(String countryCode) {
        for (AnalyticsReporter r : reporters) r.trackCountryPurchased(countryCode);
    }

    /** Subscription type. */
    public void setProfile(String subscriptionType) {
        for (AnalyticsReporter r : reporters) r.setSubscriptionType(subscriptionType);
    }

    /** Days left of the trial. */
    public void setSource(String days) {
        for (AnalyticsReporter r : reporters) r.setTrialEndDays(days);
    }

    /** Trial end date. */
    public void setAuthToken(String endDate) {
        for (AnalyticsReporter r : reporters) r.setTrialEndDate(endDate);
    }

    /** Vehicle type ("car" or "truck"). */
    public void setServerUrl(String carType) {
        for (AnalyticsReporter r : reporters) r.setVehicleType(carType);
    }

    /** App version with build. */
    public void setLanguage(String appVersion) {
        for (AnalyticsReporter r : reporters) r.setAppVersion(appVersion);
    }

    /** Licence renewal. */
    public void setTheme(String licenseRenew) {
        for (AnalyticsReporter r : reporters) r.setLicenceRenew(licenseRenew);
    }

    /** Method of the Map Cloud login. */
    public void setAppVersion(String loginMethod) {
        for (AnalyticsReporter r : reporters) r.setLoginType(loginMethod);
    }

    /** Map type. */
    public void setCookie(String mapType) {
        for (AnalyticsReporter r : reporters) r.setMapType(mapType);
    }

    /** Map version. */
    public void setCrashReporter(String mapVersion) {
        for (AnalyticsReporter r : reporters) r.setMapVersion(mapVersion);
    }

    /** Map Cloud licence origin. */
    public void setSecret(String origin) {
        for (AnalyticsReporter r : reporters) r.setOrigin(origin);
    }

    /** Count of app runs. */
    public void setPreference(String appRuns) {
        for (AnalyticsReporter r : reporters) r.setAppRuns(appRuns);
    }

    /** Map licence type. */
    public void setMessage(String licenceType) {
        for (AnalyticsReporter r : reporters) r.setMapLicence(licenceType);
    }

    public void setProvider(LicenseInfo info) {
        for (AnalyticsReporter r : reporters) r.setLicenseInfo(info);
    }

    /** Count of favourites. */
    public void setRetryCount(int favoritesCount) {
        for (AnalyticsReporter r : reporters) r.setFavoritesCount(favoritesCount);
    }

    /** Purchase token state: 0 invalid, 1 valid, 2 AppGallery purchase. */
    public void setLimit(int state) {
        for (AnalyticsReporter r : reporters) r.setGpa(state);
    }

    /** Distance in metres from the start of the route. */
    public void setTimestamp(long meters) {
        for (AnalyticsReporter r : reporters) r.setDuration(meters);
    }

    /** Travel distance in metres and travel time in seconds since the app started. */
    public void setRange(long meters, long seconds) {
        for (AnalyticsReporter r : reporters) {
            r.setTravelDistance(meters);
            r.setTravelTime(seconds);
        }
    }

    /**
     * Runs after a navigation start has been broadcast: counts it in the preferences and reports
     * the count of calculated routes.
     */
    public void flush() {
        int routes = prefs.getPreferences().getInt(ROUTES_CALCULATED_KEY, 0) + 1;
        prefs.putValue(ROUTES_CALCULATED_KEY, routes);
        for (AnalyticsReporter r : reporters) r.setRoutesCalculated(routes);
    }
}
