package unnamed;

/**
 * Query for the description of one traffic event.
 */
public class EventDescriptionQuery {

    public final int eventId;

    public EventDescriptionQuery(int eventId) {
        this.eventId = eventId;
    }
}
