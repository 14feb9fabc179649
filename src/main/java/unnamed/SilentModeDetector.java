package unnamed;

/**
 * Tells whether the device offers a silent mode the app's mute option can follow.
 */
public interface SilentModeDetector {
    boolean isSilentModeAvailable();
}
