package unnamed;

/**
 * Follows the traffic service's updates: an update was scheduled, or the status should be read
 * again.
 */
public interface TrafficStatusListener {
    void onUpdateScheduled();

    void refresh();
}
