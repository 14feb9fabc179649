/*
 * Builds NMEAModel objects from a location fix or a GPS status, and adds checksums to NMEA
 * sentences. fromLocation turns the time into UTC fields. That time comes from the fix, or from
 * the system clock through the shared lastFixTimeMillis. It also turns the coordinates into
 * degree-minute strings, picks a satellite count with fallbacks and converts the speed to knots.
 * fromGpsStatusWithOptions copies the satellites into an array for the model. Both builders return
 * null when any exception is thrown.
 */
package unnamed;

import android.location.Location;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.location.services.data.GpsSatelliteBase;
import pl.galnovex.common.location.services.data.GpsStatusBase;
import pl.galnovex.common.location.services.data.LocationBase;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.nmea.NMEAModel;

public class NmeaFormatter {

    /**
     * Holds the last time stamp handed out when the system clock is used. It is read and written
     * only in that branch and is shared by every caller. It starts at 0, so the first difference
     * is the whole clock value.
     */
    public static AtomicLong lastFixTimeMillis = new AtomicLong(0);

    /**
     * Generate a NMEA model from a {@link LocationBase}
     *
     * @return the NMEA model or null if building it fails
     */
    public static NMEAModel fromLocation(boolean isValid
            , LocationBase location
            , int reportedNumberOfSats
            , int[] reportedSatelliteIDs
            , boolean useDeviation
            , float deviationForMagneticVariation) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Either the debug property or the device type switches time stamps from the fix time
            // to the system clock.
            boolean useSystemTimeAsGpsTime = DebugProperties.getInstance().isUseSystemTimeAsGpsTime() || DeviceType.getInstance().useSystemTimeAsGPSTime();
            if (useSystemTimeAsGpsTime) {
                // push the time forward by 100 ms when the sub-second part since the last fix is small
                long nowMilis = System.currentTimeMillis();
                long lastMilis = lastFixTimeMillis.get();
                long diff = nowMilis - lastMilis;
                long diffInSeconds = diff / 1000L;
                long diffInRestOfSeconds = diff - (diffInSeconds * 1000);
                // Example: last 10000, now 12050, so diff is 2050, diffInSeconds is 2 and the rest
                // is 50. Since 50 <= 100, the time becomes 12150 and is stored as the new last
                // value.
                if (diffInRestOfSeconds <= 100) {
                    nowMilis += 100;
                }
                lastFixTimeMillis.set(nowMilis);
                calendar.setTimeInMillis(nowMilis);
            } else {
                calendar.setTimeInMillis(location.getTime());
            }

            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            // Keeps milliseconds as a fraction; for example, 42 s and 250 ms give 42.25.
            float seconds = (float) calendar.get(Calendar.SECOND)
                    + (float) calendar.get(Calendar.MILLISECOND) / 1000f;
            // Holds the day of the month, 1 to 31.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
            int month = calendar.get(Calendar.MONTH) + 1;
            // Keeps only the last two digits of the year, 0 to 99.
            int year = calendar.get(Calendar.YEAR) % 100;

            // FORMAT_MINUTES gives degrees and decimal minutes separated by a colon, with a
            // leading minus for south or west.
            String latitude = Location.convert(location.getLatitude(), Location.FORMAT_MINUTES);
            String longitude = Location.convert(location.getLongitude(), Location.FORMAT_MINUTES);

            float accuracy;
            if (location.hasAccuracy()) {
                accuracy = location.getAccuracy();
            } else {
                // A missing accuracy becomes 0, which passes both the 10 and the 25 thresholds
                // below.
                accuracy = 0f;
            }

            int numberOfSats;
            // A count of -1 means the fix carries no satellite count. Examples: fix 0, accuracy 5,
            // reported 0 gives 4. Fix 0, accuracy 5, reported 3 gives 4 on devices needing the
            // max, else 3. Fix 0, accuracy 15, reported 6 gives 6. Fix -1, reported 0 gives 8 at
            // accuracy 5 and 0 at accuracy 30.
            if (location.getNumberOfTrackedSatellites() != -1) {
                numberOfSats = location.getNumberOfTrackedSatellites();

                if (numberOfSats == 0 && accuracy < 10) {
                    if (reportedNumberOfSats == 0) {
                        numberOfSats = 4;
                    } else if (DeviceType.getInstance().needGpsDeviationMetersMax()) {
                        numberOfSats = Math.max(4, reportedNumberOfSats);
                    } else {
                        numberOfSats = reportedNumberOfSats;
                    }
                } else if (numberOfSats == 0 && reportedNumberOfSats != 0 && accuracy < 25) {
                    numberOfSats = reportedNumberOfSats;
                }
            } else if (reportedNumberOfSats == 0) {
                if (accuracy < 10) {
                    numberOfSats = 8;
                } else {
                    numberOfSats = 0;
                }
            } else {
                numberOfSats = reportedNumberOfSats;
            }

            float altitude = location.hasAltitude() ? (float) location.getAltitude() : 0f;
            // The bearing is passed through with no conversion or hasBearing check.
            float bearing = location.getBearing();

            float speed;
            // m/s to knots
            speed = location.getSpeed() * 1.9440f;
            // Example: 10 m/s becomes 19.44 knots.
            return new NMEAModel(isValid, hourOfDay, minutes, seconds, dayOfWeek, month, year, latitude, longitude, numberOfSats, altitude, speed, bearing, accuracy, reportedSatelliteIDs, useDeviation, deviationForMagneticVariation);
        } catch (Exception e) {
            // Any failure, such as a null location, yields null instead of throwing.
            return null;
        }
    }

    /**
     * Append a checksum to a NMEA string. If the string ends with \r\n it will be properly placed.
     *
     * @return a new NMEA string with the appended checksum
     */
    public static String appendChecksum(String nmea) {
        // Without a '*', the index is -1, so the loop is skipped, the prefix is empty and the
        // result is just "00", plus CRLF if the input had one.
        int checksumIndex = nmea.indexOf('*');
        int checksum = 0;

        // XORs every character before the first '*', skipping each '$' wherever it appears.
        for (int i = 0; i < checksumIndex; i++) {
            char current = nmea.charAt(i);
            if (current == '$') {
                continue;
            } else if (current == '*') {
                break;
            }
            checksum ^= current;
        }

        // Keeps the text up to and including '*' and drops what followed it. Example: "$A*" gives
        // checksum 0x41 and the result "$A*41".
        StringBuilder nmeaBuilder = new StringBuilder(nmea.substring(0, checksumIndex + 1));
        String checksumHex = Integer.toHexString(checksum);
        // Pads a single hex digit, so 0xA is written "0A".
        if (checksumHex.length() == 1) {
            nmeaBuilder.append('0');
        }
        nmeaBuilder.append(checksumHex.toUpperCase());

        if (nmea.endsWith("\r\n")) {
            nmeaBuilder.append("\r\n");
        }

        return nmeaBuilder.toString();
    }

    /**
     * Generate a NMEA satellite model from a {@link GpsStatusBase}
     *
     * @return the NMEA model or null if `gpsStatus` or its satellites iterable is null
     */
    public static NMEAModel fromGpsStatus(GpsStatusBase gpsStatus) {
        return fromGpsStatusWithOptions(gpsStatus, false, 0.0f);
    }

    /**
     * isValid and declination go straight into the model. A null gpsStatus throws inside the try
     * and so returns null. An empty satellite list also returns null.
     */
    public static NMEAModel fromGpsStatusWithOptions(GpsStatusBase gpsStatus, boolean isValid, float declination) {
        try {
            Iterable<GpsSatelliteBase> satellites = gpsStatus.getSatellites();
            if (satellites == null) {
                return null;
            }
            List<GpsSatelliteBase> realSatellites = new ArrayList<>();
            // Copies the iterable into a list so its size is known and an exactly sized array can
            // be filled.
            for (GpsSatelliteBase s : satellites) {
                realSatellites.add(s);
            }
            if (realSatellites.size() == 0) {
                return null;
            }
            GpsSatelliteBase[] satArray = new GpsSatelliteBase[realSatellites.size()];
            return new NMEAModel(realSatellites.toArray(satArray), isValid, declination);
        } catch (Exception e) {
            return null;
        }
    }
}
