/*
 * Holds a snapshot of basic analytics attributes: user, device, OS version, country, app version
 * and license status. Values are collected on a mutable builder through chained setters. build()
 * then passes the builder to the constructor, which copies each field once into final fields.
 * Later changes to the builder do not touch an instance already built, so one builder can produce
 * several snapshots. Any field that is never set stays null.
 */
package pl.galnovex.common.util.analytics;

public class AnalyticsBasicInfo {

    public final String userId;

    public final String deviceId;

    public final String osVersion;

    public final String country;

    public final String appVersion;

    public final LicenseStatus licenseStatus;

    public AnalyticsBasicInfo(AnalyticsBasicInfoBuilder builder) {
        // The getters are static but called through the instance, and each one just reads the
        // matching public field of its argument.
        this.userId = builder.getUserId(builder);
        this.deviceId = builder.getDeviceId(builder);
        this.appVersion = builder.getAppVersion(builder);
        this.osVersion = builder.getOsVersion(builder);
        this.country = builder.getCountry(builder);
        this.licenseStatus = builder.getLicenseStatus(builder);

    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCountry() {
        return country;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public LicenseStatus getLicenseStatus() {
        return licenseStatus;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public static final class AnalyticsBasicInfoBuilder {
        /**
         * These fields can be assigned directly as well as through the setters, and both paths
         * feed the same values to build().
         */
        public String userId;
        public String deviceId;
        public String appVersion;
        public LicenseStatus licenseStatus;
        public String country;
        public String osVersion;

        public static LicenseStatus getLicenseStatus(AnalyticsBasicInfoBuilder builder) {
            return builder.licenseStatus;
        }

        public static String getDeviceId(AnalyticsBasicInfoBuilder builder) {
            return builder.deviceId;
        }

        public static String getAppVersion(AnalyticsBasicInfoBuilder builder) {
            return builder.appVersion;
        }

        public static String getUserId(AnalyticsBasicInfoBuilder builder) {
            return builder.userId;
        }

        public static String getOsVersion(AnalyticsBasicInfoBuilder builder) {
            return builder.osVersion;
        }

        public static String getCountry(AnalyticsBasicInfoBuilder builder) {
            return builder.country;
        }

        public AnalyticsBasicInfoBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public AnalyticsBasicInfoBuilder setLicenseStatus(LicenseStatus licenseStatus) {
            this.licenseStatus = licenseStatus;
            return this;
        }

        public AnalyticsBasicInfoBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AnalyticsBasicInfo build() {
            return new AnalyticsBasicInfo(this);
        }

        public AnalyticsBasicInfoBuilder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public AnalyticsBasicInfoBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AnalyticsBasicInfoBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }
    }

    public enum LicenseStatus {
        VALID, TRIAL, NOT_VALID;

        /**
         * Trial outranks validity. Both (true, false) and (true, true) give TRIAL, (false, true)
         * gives VALID, and only (false, false) gives NOT_VALID.
         */
        public static LicenseStatus fromFlags(boolean isTrial, boolean isValid) {
            if (isTrial) {
                return TRIAL;
            }
            if (isValid) {
                return VALID;
            }
            return NOT_VALID;
        }
    }

}
