package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.common.base.Strings;

import pl.galnovex.cb.api.model.Channel;

/**
 * What the radio screen shows of one channel snapshot: the active channel and its full name, the
 * names of the users joined to it and this user's name.
 */
public final class UiState {
    /** No active channel. */
    public static final UiState NONE = new UiState(null, null, Collections.emptyList(), null);

    public final String channel;
    public final String fullName;
    public final List<String> members;
    public final String userName;

    private UiState(String channel, String fullName, List<String> members, String userName) {
        this.channel = channel;
        this.fullName = fullName;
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
        // A generated full name ({gen:inv}{hid:..}) is none: the screens name such a channel by its users.
        final String fullName = active == null || Strings.nullToEmpty(active.getFullName()).contains("{gen:inv}") ? null
                : active.getFullName();
        return new UiState(active == null ? null : active.getName(), fullName, Collections.unmodifiableList(members),
                userName);
    }
}
