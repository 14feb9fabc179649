/*
 * Lists three location source kinds. allValues builds a new array of them in declaration order on
 * every call, so a caller may change it freely.
 */
package unnamed;

public enum LocationSourceType {
    DEMO_LOCATION_SERVICE,
    TRACE_LOCATION_SERVICE,
    NMEA_LOCATION_SERVICE;

    LocationSourceType() {
    }

    public static LocationSourceType[] allValues() {
        LocationSourceType[] tmp_array = new LocationSourceType[3];
        tmp_array[0] = DEMO_LOCATION_SERVICE;
        tmp_array[1] = TRACE_LOCATION_SERVICE;
        tmp_array[2] = NMEA_LOCATION_SERVICE;
        return tmp_array;
    }
}
