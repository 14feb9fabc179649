package pl.galnovex.common.jni.traffic;

/**
 * Full description of one traffic event, as the engine gives it for the event's info screen.
 */
public class TrafficEventDetails {

    private final String description;

    public TrafficEventDetails(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
