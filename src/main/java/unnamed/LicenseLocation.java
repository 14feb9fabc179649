package unnamed;

/**
 * Where a licence is bound: to the device, or to the memory card that holds the maps.
 */
public enum LicenseLocation {
    DEVICE, SDCARD
}
