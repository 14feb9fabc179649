package unnamed;

/**
 * What kind of device and connection the app runs with, as the product list needs to know.
 */
public final class Flavour {

    private Flavour() {
    }

    /** The device has Google Play services, so Google Play products can be sold. */
    public static boolean isGoogle() {
        return ServiceAvailability.isGmsAvailable();
    }

    /** A failed fetch is worth retrying: a network is there, so the server may answer later. */
    public static boolean shouldRetryOnError() {
        return NetworkUtils.isConnected();
    }
}
