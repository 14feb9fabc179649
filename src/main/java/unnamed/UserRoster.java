package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;

/**
 * The CB users one channel snapshot knows, each with the channels it joined, and this session's
 * own user name.
 */
public final class UserRoster {
    private static final UserRoster NONE = new UserRoster(ImmutableSet.of(), null);

    private final ImmutableSet<RadioUser> users;
    private final String userName;

    private UserRoster(ImmutableSet<RadioUser> users, String userName) {
        this.users = users;
        this.userName = userName;
    }

    /** The roster without users. */
    public static UserRoster none() {
        return NONE;
    }

    public static UserRoster empty() {
        return NONE;
    }

    public static UserRoster of(ChannelState.Channels channels, ChannelState.Users users, String userName) {
        final ImmutableSet.Builder<RadioUser> builder = ImmutableSet.builder();
        for (Integer userId : users) {
            final RadioUser user = RadioUser.create(users.getName(userId), users.getAvatarId(userId), channels, users);
            if (user != null) {
                builder.add(user);
            }
        }
        return new UserRoster(builder.build(), userName);
    }

    public ImmutableSet<RadioUser> users() {
        return users;
    }

    /** The users joined to the channel of that name. */
    public ImmutableSet<RadioUser> usersById(String channelId) {
        return FluentIterable.from(users).filter(user -> user.isInChannel(channelId)).toSet();
    }

    /** Every user but this session's own. */
    public ImmutableSet<RadioUser> getExcludedUsers() {
        return FluentIterable.from(users).filter(user -> !user.getName().equals(userName)).toSet();
    }

    /** This session's own user, or RadioUser.NONE. */
    public RadioUser self() {
        return FluentIterable.from(users).firstMatch(user -> user.getName().equals(userName)).or(RadioUser.NONE);
    }
}
