/*
 * Declares three constants naming location service choices (demo, trace and NMEA), with no
 * behaviour attached to them.
 */
package pl.galnovex.common.map;

public enum ActiveLocationService {
    DEMO_LOCATION_SERVICE,
    TRACE_LOCATION_SERVICE,
    NMEA_LOCATION_SERVICE
}
