package unnamed;

/**
 * Why the location flow stopped: the user denied the location permission, or the device's
 * location services are off.
 */
public enum MapControllerEvent {
    permissionDenied,
    locationServicesDisabled
}
