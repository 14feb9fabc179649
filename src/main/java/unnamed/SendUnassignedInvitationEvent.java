package unnamed;

/**
 * Invite someone who is not a CB user yet, by name.
 */
public final class SendUnassignedInvitationEvent extends ChannelEvent {
    private final String name;

    public SendUnassignedInvitationEvent(String name) {
        super(Type.SEND_UNASSIGNED_INVITATION);
        this.name = name;
    }

    public String name() {
        return name;
    }
}
