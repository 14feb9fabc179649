package unnamed;

/**
 * Told when the screen goes off (onTrackingStarted) and comes on again (onTrackingStopped).
 */
public interface ScreenStateAware {
    void onTrackingStarted();

    void onTrackingStopped();
}
