package unnamed;

/**
 * Posted when live traffic is switched on or off.
 */
public class TrafficEnabledEvent {

    public final boolean enabled;

    public TrafficEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
