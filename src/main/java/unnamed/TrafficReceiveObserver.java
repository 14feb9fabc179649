package unnamed;

/**
 * A screen told when the traffic service starts receiving data, so it can reload.
 */
public interface TrafficReceiveObserver {
    void onReceivingStarted();
}
