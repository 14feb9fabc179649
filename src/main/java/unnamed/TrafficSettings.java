package unnamed;

/**
 * The traffic option as the options screen reads and sets it.
 */
public interface TrafficSettings {
    boolean isTrafficEnabled();

    void setTrafficEnabled(boolean enabled);
}
