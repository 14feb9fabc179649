package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.galnovex.cb.api.model.Channel;

/**
 * What the radio screen shows of one channel snapshot: the active channel, the names of the users
 * joined to it and this user's name.
 */
public final class UiState {
    /** No active channel. */
    public static final UiState NONE = new UiState(null, Collections.emptyList(), null);

    public final String channel;
    public final List<String> members;
    public final String userName;

    private UiState(String channel, List<String> members, String userName) {
        this.channel = channel;
        this.members = members;
        this.userName = userName;
    }

    public static UiState of(ChannelState.Channels channels, ChannelState.Users users, String userName) {
        final Channel active = channels.getActive();
        final List<String> members = new ArrayList<>();
        if (active != null) {
            for (Integer sid : active.getJoined()) {
                final String name = users.getName(sid);
                if (name != null && !members.contains(name)) {
                    members.add(name);
                }
            }
        }
        return new UiState(active == null ? null : active.getName(), Collections.unmodifiableList(members), userName);
    }
}
