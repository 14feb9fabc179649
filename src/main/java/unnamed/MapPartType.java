package unnamed;

/**
 * The kind of storage a country map lies on, by the index the welcome screen's intent passes
 * (AppConstants.Extras.MAP_PART_INDEX): the device's own storage or a removable one (SD card).
 */
public enum MapPartType {
    INTERNAL,
    REMOVABLE
}
