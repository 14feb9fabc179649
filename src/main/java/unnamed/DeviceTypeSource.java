package unnamed;

/**
 * Gives the type code of the device the app runs on (head unit, phone brand...).
 */
public interface DeviceTypeSource {
    int getType();
}
