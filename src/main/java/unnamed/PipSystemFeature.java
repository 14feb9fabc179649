package unnamed;

/**
 * Whether the device can show the app in a picture-in-picture window.
 */
public interface PipSystemFeature {

    boolean isPipStateSupported();
}
