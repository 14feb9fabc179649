/*
 * Holds a snapshot of license data for analytics: type, code, day count, date, provider and
 * status. It is built the same way as AnalyticsBasicInfo, through a mutable builder whose build()
 * hands itself to the constructor. Both date outputs are rendered as yyyyMMdd strings by one
 * shared formatter. The expiration date is never stored; each call computes it from date plus
 * days.
 */
package pl.galnovex.common.util.analytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AnalyticsLicenseInfo {

    /**
     * One SimpleDateFormat is shared by every instance and uses the default time zone, so the
     * rendered day follows the device's zone.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");

    public final LicenseType type;

    public final String code;

    public final int days;

    public final Date date;

    public final LicenseProvider provider;

    public final AnalyticsBasicInfo.LicenseStatus status;

    public AnalyticsLicenseInfo(AnalyticsLicenseInfoBuilder builder) {
        this.date = builder.getDate(builder);
        this.days = builder.getDays(builder);
        this.type = builder.getType(builder);
        this.provider = builder.getProvider(builder);
        this.status = builder.getStatus(builder);
        this.code = builder.getCode(builder);
    }

    public AnalyticsBasicInfo.LicenseStatus getStatus() {
        return status;
    }

    public String getExpirationDate() {
        Date date = new Date();
        // Adds days as whole 24-hour spans in milliseconds; for example, days = 30 adds
        // 2,592,000,000 ms. toMillis returns a long, so large counts do not overflow int, and a
        // negative days value moves the result earlier. A null date throws NullPointerException
        // here.
        date.setTime(this.date.getTime() + TimeUnit.DAYS.toMillis(days));
        return DATE_FORMAT.format(date);
    }

    public String getCode() {
        return code;
    }

    public int getDays() {
        return days;
    }

    public LicenseProvider getProvider() {
        return provider;
    }

    public LicenseType getType() {
        return type;
    }

    public String getFormattedDate() {
        // Formats the stored date itself, so like getExpirationDate it needs date to be non-null.
        return DATE_FORMAT.format(date);
    }

    public static final class AnalyticsLicenseInfoBuilder {
        public LicenseType type;
        public Date date;
        public LicenseProvider provider;
        public AnalyticsBasicInfo.LicenseStatus status;
        public String code;
        /**
         * Defaults to 0 when never set, which makes the expiration date equal the formatted date.
         */
        public int days;

        public static String getCode(AnalyticsLicenseInfoBuilder builder) {
            return builder.code;
        }

        public static int getDays(AnalyticsLicenseInfoBuilder builder) {
            return builder.days;
        }

        public static LicenseType getType(AnalyticsLicenseInfoBuilder builder) {
            return builder.type;
        }

        public static Date getDate(AnalyticsLicenseInfoBuilder builder) {
            return builder.date;
        }

        public static LicenseProvider getProvider(AnalyticsLicenseInfoBuilder builder) {
            return builder.provider;
        }

        public static AnalyticsBasicInfo.LicenseStatus getStatus(AnalyticsLicenseInfoBuilder builder) {
            return builder.status;
        }

        public AnalyticsLicenseInfoBuilder setType(LicenseType type) {
            this.type = type;
            return this;
        }

        public AnalyticsLicenseInfoBuilder setDate(Date date) {
            this.date = date;
            return this;
        }

        public AnalyticsLicenseInfoBuilder setProvider(LicenseProvider provider) {
            this.provider = provider;
            return this;
        }

        public AnalyticsLicenseInfo build() {
            return new AnalyticsLicenseInfo(this);
        }

        public AnalyticsLicenseInfoBuilder setStatus(AnalyticsBasicInfo.LicenseStatus status) {
            this.status = status;
            return this;
        }

        public AnalyticsLicenseInfoBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        public AnalyticsLicenseInfoBuilder setDays(int days) {
            this.days = days;
            return this;
        }
    }

    public enum LicenseType {
        PL, EU
    }

    public enum LicenseProvider {
        GP, OTHER, MOBILE, T_MOBILE, PLUS, ORANGE, PLAY;
    }

}
