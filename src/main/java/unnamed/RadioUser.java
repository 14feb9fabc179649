package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableSet;

import pl.galnovex.cb.api.model.Channel;

/**
 * A CB user as the radio screens show it: the name (which is also its id), the avatar id and the
 * channels the user has joined.
 */
public final class RadioUser {
    /** No user. */
    public static final RadioUser NONE = new RadioUser("", null, ImmutableSet.of());

    private final String name;
    private final String avatarId;
    private final ImmutableSet<String> channels;

    private RadioUser(String name, String avatarId, ImmutableSet<String> channels) {
        this.name = name;
        this.avatarId = avatarId;
        this.channels = channels;
    }

    public static RadioUser of(String name, String avatarId) {
        return new RadioUser(name, avatarId, ImmutableSet.of());
    }

    /** The user, or null without a name; its channels are those of the snapshot it joined. */
    public static RadioUser create(String name, String avatarId, ChannelState.Channels channels, ChannelState.Users users) {
        if (name == null) {
            return null;
        }
        final ImmutableSet.Builder<String> joined = ImmutableSet.builder();
        for (Channel channel : channels) {
            for (Integer sid : channel.getJoined()) {
                if (name.equals(users.getName(sid))) {
                    joined.add(channel.getName());
                }
            }
        }
        return new RadioUser(name, avatarId, joined.build());
    }

    public String getId() {
        return name;
    }

    public String getName() {
        return name;
    }

    public ImmutableSet<String> getChannels() {
        return channels;
    }

    public boolean isInChannel(String channel) {
        return channels.contains(channel);
    }

    public String getAvatarId() {
        return avatarId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RadioUser)) return false;
        final RadioUser that = (RadioUser) o;
        return Objects.equal(name, that.name) && Objects.equal(avatarId, that.avatarId) && channels.equals(that.channels);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name, avatarId, channels);
    }

    @Override
    public String toString() {
        return "RadioUser[" + name + "]";
    }
}
