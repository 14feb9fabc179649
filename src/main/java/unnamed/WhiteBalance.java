/*
 * White balance modes, with UNKNOWN declared first and getAll returning every mode in declaration
 * order.
 */
package unnamed;

public enum WhiteBalance {
    UNKNOWN,
    OFF,
    AUTO,
    INCANDESCENT,
    FLUORESCENT,
    WARM_FLUORESCENT,
    DAYLIGHT,
    CLOUDY_DAYLIGHT,
    TWILIGHT,
    SHADE;

    public static WhiteBalance[] getAll() {
        // A new array is built on each call, so changing the returned array affects no other
        // caller.
        return new WhiteBalance[]{
                UNKNOWN, OFF, AUTO, INCANDESCENT, FLUORESCENT, WARM_FLUORESCENT, DAYLIGHT, CLOUDY_DAYLIGHT, TWILIGHT,
                SHADE,};
    }
}
