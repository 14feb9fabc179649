/*
 * Declares a reporting contract with no behaviour of its own. Each set method hands over one user
 * property, mostly as a string. Each track method names a country for one map action: download,
 * update, removal, selection, change or purchase.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;

/**
 * Receives the user-level values (properties) that SessionBackend forwards from EventBroadcaster's
 * setX methods.
 */
public interface AnalyticsReporter {
    void setLicenceRenew(String licenseRenew);
    void setMapLicence(String licenceType);
    void setMapVersion(String mapVersion);
    void setLoginType(String loginMethodToMapCloud);
    void setSubscriptionType(String subscriptionType);
    void setTrialEndDays(String daysToExpireTrialLicense);
    void setTrialEndDate(String trialEndDate);
    /**
     * Counts and the GPA score arrive as int, while setAppRuns takes its run count as a string.
     */
    void setFavoritesCount(int favoritesCount);
    void setRoutesCalculated(int value);
    void setTravelTime(long value);
    void setTravelDistance(long value);
    void setAppRuns(String countOfAppRuns);
    void setVehicleType(String carType);
    void setGpa(int gpa);
    void setNps(String nps);
    void setOrigin(String origin);
    void trackCountryDownloaded(String countryCode);
    void trackCountryUpdated(String countryCode);
    void trackCountryRemoved(String countryCode);
    void trackCountrySelected(String countryCode);
    void setMapType(String mapType);
    void trackCountryChanged(String country);
    void setAppVersion(String appVersion);
    void trackCountryPurchased(String countryCode);
    /**
     * Takes the whole LicenseInfo at once, alongside the separate string setters for single
     * licence fields.
     */
    void setLicenseInfo(LicenseInfo licenseInfo);
    void setDuration(long rs);
}
