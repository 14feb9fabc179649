package unnamed;

/**
 * Request for the description of one traffic event.
 */
public class EventInfoRequest {

    public final int eventId;

    public EventInfoRequest(int eventId) {
        this.eventId = eventId;
    }
}
