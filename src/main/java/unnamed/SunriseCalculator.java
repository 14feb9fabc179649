package unnamed;

public class SunriseCalculator {
    public long sunrise;
    public long sunset;
    public int polarState;

    /**
     * Milliseconds per day: 86,400,000.
     */
    private static final long S_DAY = 24 * 60 * 60 * 1000L;

    /**
     * compute sunrise/sunset for location(lat,lon) around the given time
     * @param startDay time in millis
     * @param lat latitude
     * @param lon longitude
     */
    public void computeSunTimes(long startDay, double lat, double lon) {
        // days since 2000-01-01 12:00
        double daysSince2000 = (startDay - 946728000000L) / (double) S_DAY;
        // Mean anomaly in radians; 0.01720197 per day is one full turn in about 365.25 days.
        double meanAnomaly = 0.01720197 * daysSince2000 + 6.240059968;
        double solarLng = Math.sin(meanAnomaly) * 0.03341960161924362 + meanAnomaly
                + Math.sin(meanAnomaly * 2.0) * 0.00034906598739326
                + Math.sin(3.0 * meanAnomaly) * 5.236000106378924e-06 + 1.7965930700302124 + 3.141592653589793;
        // Longitude as a fraction of a day; 90 degrees east gives -0.25.
        double arcLongitude = -lon / 360.0;
        // Rounds to the nearest whole day of transit, then adds small corrections as fractions of
        // a day.
        double solarTransit = Math.round(daysSince2000 - 0.0008999999845400453 - arcLongitude)
                + 0.0008999999845400453 + arcLongitude
                + Math.sin(meanAnomaly) * 0.0052999998442828655 + Math.sin(2.0 * solarLng) * -0.006899999920278788;
        double solarDec = Math.asin(Math.sin(solarLng) * Math.sin(0.4092797040939331));
        double latRad = 0.01745329238474369 * lat;
        // cosine of the hour angle at which the sun is 6 degrees below the horizon
        double cosHourAngle = (Math.sin(-0.10471975803375244) - Math.sin(latRad) * Math.sin(solarDec))
                / (Math.cos(latRad) * Math.cos(solarDec));

        // With cosHourAngle outside -1..1, the sun never crosses the threshold that day, so both
        // times are -1.
        if (cosHourAngle >= 1) {
            //the sun never rises on this location (on the specified date)
            polarState = 1;
            sunset = -1;
            sunrise = -1;
        } else if (cosHourAngle <= -1) {
            //the sun never sets on this location (on the specified date)
            polarState = 0;
            sunset = -1;
            sunrise = -1;
        } else {
            // Hour angle as a fraction of a day; acos of 0 gives 0.25, six hours on each side of
            // transit.
            double hourAngle = Math.acos(cosHourAngle) / (2 * Math.PI);

            // Converts days back to epoch milliseconds using the same reference time as above.
            sunset = Math.round((solarTransit + hourAngle) * S_DAY) + 946728000000L;
            sunrise = Math.round((solarTransit - hourAngle) * S_DAY) + 946728000000L;

            // polarState is 0 only when startDay falls strictly between the computed sunrise and
            // sunset.
            if (sunrise < startDay && sunset > startDay) {
                //the given time is between sunrise and sunset
                polarState = 0;
            } else {
                polarState = 1;
            }
        }
    }
}
