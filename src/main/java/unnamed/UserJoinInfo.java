/*
 * Immutable record of one user joining a channel, holding the channel, the user's name and the
 * avatar id, all set in the constructor and only read afterwards.
 */
package unnamed;

/**
 * A user who joined one of this session's channels.
 */
public final class UserJoinInfo {
    private final String channel;
    private final String name;
    private final String avatarId;

    public UserJoinInfo(String channel, String name, String avatarId) {
        this.channel = channel;
        this.name = name;
        this.avatarId = avatarId;
    }

    public String getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public String getAvatarId() {
        return avatarId;
    }
}
