/*
 * A channel event of type SEND_INVITATION that fixes its type in the constructor. It keeps the
 * recipient and the selected channel exactly as passed.
 */
package unnamed;

/**
 * Invite the recipient (a CB user) to the channel.
 */
public final class SendInvitationEvent extends ChannelEvent {
    private final String recipient;
    private final ChannelState.Selected channel;

    public SendInvitationEvent(String recipient, ChannelState.Selected channel) {
        super(Type.SEND_INVITATION);
        this.recipient = recipient;
        this.channel = channel;
    }

    public String recipient() {
        return recipient;
    }

    public ChannelState.Selected channel() {
        return channel;
    }
}
