/*
 * An immutable holder built in one of two shapes. The long constructor describes a position fix
 * and leaves satellites null. The satellite constructor sets only satellites, validity and
 * deviation, zeroes or nulls the fix fields, takes numberOfSats from the array length and ties
 * useDeviation to isValid. Whether satellites is null therefore tells the two shapes apart.
 */
package pl.galnovex.common.util.nmea;

import pl.galnovex.common.location.services.data.GpsSatelliteBase;

/**
 * Values from which the engine writes NMEA sentences: a position fix (UTC time and date, position
 * in degrees and minutes, satellites, altitude, speed in knots, bearing, accuracy and magnetic
 * deviation) or the satellites of a GPS status.
 */
public class NMEAModel {

    /**
     * Set in both shapes; in the satellite shape it also decides useDeviation.
     */
    public final boolean isValid;
    public final int hourOfDay;
    public final int minutes;
    public final float seconds;
    public final int dayOfMonth;
    public final int month;
    public final int year;
    public final String latitude;
    public final String longitude;
    public final int numberOfSats;
    public final float altitude;
    public final float speed;
    public final float bearing;
    public final float accuracy;
    /**
     * Kept as passed and not copied, so later writes to the array show here; null in the satellite
     * shape.
     */
    public final int[] reportedSatelliteIDs;
    public final boolean useDeviation;
    public final float deviationForMagneticVariation;
    /**
     * Stored as passed; non-null only in the satellite shape.
     */
    public final GpsSatelliteBase[] satellites;

    public NMEAModel(boolean isValid, int hourOfDay, int minutes, float seconds, int dayOfMonth, int month, int year,
                     String latitude, String longitude, int numberOfSats, float altitude, float speed, float bearing,
                     float accuracy, int[] reportedSatelliteIDs, boolean useDeviation, float deviationForMagneticVariation) {
        this.isValid = isValid;
        this.hourOfDay = hourOfDay;
        this.minutes = minutes;
        this.seconds = seconds;
        this.dayOfMonth = dayOfMonth;
        this.month = month;
        this.year = year;
        this.latitude = latitude;
        this.longitude = longitude;
        this.numberOfSats = numberOfSats;
        this.altitude = altitude;
        this.speed = speed;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.reportedSatelliteIDs = reportedSatelliteIDs;
        this.useDeviation = useDeviation;
        this.deviationForMagneticVariation = deviationForMagneticVariation;
        // A fix never carries satellites.
        this.satellites = null;
    }

    public NMEAModel(GpsSatelliteBase[] satellites, boolean isValid, float deviationForMagneticVariation) {
        this.isValid = isValid;
        this.hourOfDay = 0;
        this.minutes = 0;
        this.seconds = 0f;
        this.dayOfMonth = 0;
        this.month = 0;
        this.year = 0;
        this.latitude = null;
        this.longitude = null;
        // The array must not be null, since its length is read here.
        this.numberOfSats = satellites.length;
        this.altitude = 0f;
        this.speed = 0f;
        this.bearing = 0f;
        this.accuracy = 0f;
        this.reportedSatelliteIDs = null;
        // Deviation is used exactly when the status is valid.
        this.useDeviation = isValid;
        this.deviationForMagneticVariation = deviationForMagneticVariation;
        this.satellites = satellites;
    }
}
