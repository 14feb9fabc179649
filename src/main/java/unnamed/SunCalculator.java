/*
 * Computes sunrise and sunset for a time and place from a compact solar-position formula and
 * stores the results in fields of a shared, lazily created instance. Times are epoch milliseconds.
 * When the hour-angle cosine falls outside (-1, 1), both times become -1 and polarState marks
 * which bound was hit.
 */
package unnamed;

public class SunCalculator {
    public static SunCalculator INSTANCE;

    public long sunrise;
    public long sunset;
    public int polarState;

    /**
     * Created on first call and reused, so each computeSunTimes overwrites the previous results.
     */
    public static SunCalculator getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SunCalculator();
        }

        return INSTANCE;
    }

    public void computeSunTimes(long timestamp, double latitude, double longitude) {
        // days since 2000-01-01 12:00 UTC
        float daysSince2000 = (timestamp - 946728000000L) / 8.64E07F;

        float M = (0.01720197f * daysSince2000) + 6.24006f; // mean anomaly
        double sunEclipticLongitude = Math.sin(M) * 0.03341960161924362 + M + Math.sin(2.0F * M) * 0.00034906598739326
                + Math.sin(M * 3.0F) * 5.236000106378924e-06 + 1.796593063 + Math.PI;

        double obliquity = -longitude / 360.0;

        // Rounds to a whole day after the longitude offset, then adds small corrections from M and
        // the ecliptic longitude.
        double solarTransit = Math.round(daysSince2000 - 0.0009F - obliquity) + 0.0009F + obliquity + Math.sin(M) * 0.0053 + Math.sin(2.0 * sunEclipticLongitude) * -0.0069;

        double sinDecl = Math.sin(sunEclipticLongitude) * Math.sin(0.4092797040939331);
        double declination = Math.asin(sinDecl);
        double sunHourAngleRad = (Math.sin(-0.10471975803375244) - Math.sin((0.01745329238474369 * latitude)) * Math.sin(declination)) / (Math.cos((0.01745329238474369 * latitude)) * Math.cos(declination));

        // No horizon crossing on this side: both times -1 and polarState 1.
        if (sunHourAngleRad >= 1) {
            sunrise = -1;
            sunset = -1;
            polarState = 1;

            return;
        } else if (sunHourAngleRad <= -1) {
            sunrise = -1;
            sunset = -1;
            polarState = 0;

            return;
        }

        // Turns the hour angle into a fraction of a day, added to and subtracted from the transit
        // day.
        float sunHourAngle = (float) (Math.acos(sunHourAngleRad) / (2 * Math.PI));

        // Day number back to epoch ms, e.g. transit 9000.5 and fraction 0.25 give 946728000000 +
        // round(9000.75 × 86400000) = 1724392800000.
        sunrise = 946728000000L + Math.round((solarTransit + sunHourAngle) * 86400000);
        sunset = 946728000000L + Math.round((solarTransit - sunHourAngle) * 86400000);

        // polarState is 0 only when timestamp lies strictly after the computed sunset and before
        // the computed sunrise.
        if (sunset < timestamp && sunrise > timestamp) {
            polarState = 0;
        } else polarState = 1;

    }

}
