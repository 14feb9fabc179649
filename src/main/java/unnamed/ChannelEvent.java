package unnamed;

/**
 * Something a channel screen is asked to do for its view model: send an invitation to a user, to
 * someone not yet a user, or share the channel's invitation link.
 */
public class ChannelEvent {
    public enum Type {
        SEND_INVITATION,
        SEND_UNASSIGNED_INVITATION,
        SHARE_INVITATION_LINK
    }

    private final Type type;

    public ChannelEvent(Type type) {
        this.type = type;
    }

    public Type type() {
        return type;
    }
}
