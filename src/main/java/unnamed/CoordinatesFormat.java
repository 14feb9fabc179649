package unnamed;

/**
 * How GPS coordinates are shown, in the order of the settings entries: degrees, minutes and
 * seconds; degrees and minutes; decimal degrees. The stored setting value is the constant name.
 */
public enum CoordinatesFormat {
    DMS,
    DM,
    DD;

    public String getName() {
        return name();
    }
}
