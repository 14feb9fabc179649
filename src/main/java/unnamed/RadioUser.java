package unnamed;

import com.google.common.base.Objects;

/**
 * A CB user as the radio screens show it: the name and the avatar id.
 */
public final class RadioUser {
    private final String name;
    private final String avatarId;

    private RadioUser(String name, String avatarId) {
        this.name = name;
        this.avatarId = avatarId;
    }

    public static RadioUser of(String name, String avatarId) {
        return new RadioUser(name, avatarId);
    }

    /** The user, or null without a name. */
    public static RadioUser create(String name, String avatarId, ChannelState.Channels channels, ChannelState.Users users) {
        return name == null ? null : new RadioUser(name, avatarId);
    }

    public String getName() {
        return name;
    }

    public String getAvatarId() {
        return avatarId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RadioUser)) return false;
        final RadioUser that = (RadioUser) o;
        return Objects.equal(name, that.name) && Objects.equal(avatarId, that.avatarId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name, avatarId);
    }

    @Override
    public String toString() {
        return "RadioUser[" + name + "]";
    }
}
