package unnamed;

import com.google.common.base.Predicate;

import pl.galnovex.automapa.R;
import pl.galnovex.cb.api.model.Channel;

/**
 * State of the CB channels: the snapshot types the client reads, and the states a channel screen
 * goes through (each with the header title, message and channel name it shows).
 */
public abstract class ChannelState {

    /** No channel chosen. */
    public static final ChannelState IDLE = new Idle();

    private final int titleRes;
    private final int messageRes;
    private final Object[] args;
    private final String prompt;

    protected ChannelState(int titleRes, int messageRes, Object[] args, String prompt) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.args = args;
        this.prompt = prompt;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getMessageRes() {
        return messageRes;
    }

    /** Format arguments of the message, or null. */
    public Object[] getArgs() {
        return args;
    }

    /** The channel name to show, or null to build it from the channel's users. */
    public String getPrompt() {
        return prompt;
    }

    static final class Idle extends ChannelState {
        Idle() {
            super(R.string.cb_channel_idle_title, R.string.cb_channel_idle_message, null, null);
        }
    }

    /** A channel is shown: its name (the id) and full name. */
    public static class Selected extends ChannelState {
        private final String channelId;

        public Selected(String channelId, String fullName, int members) {
            this(R.string.cb_channel_selected_title, R.string.cb_channel_selected_message, new Object[] { members }, channelId, fullName);
        }

        Selected(int titleRes, int messageRes, Object[] args, String channelId, String fullName) {
            super(titleRes, messageRes, args, fullName);
            this.channelId = channelId;
        }

        public String channelId() {
            return channelId;
        }
    }

    /** Users are being picked for the shown channel. */
    public static final class Opened extends Selected {
        public Opened(Selected selected) {
            super(R.string.cb_channel_opened_title, R.string.cb_channel_opened_message, null, selected.channelId(), selected.getPrompt());
        }
    }

    /** A request for the shown channel is under way (busy) or done. */
    public static final class Busy extends Selected {
        private final boolean busy;

        public Busy(Selected selected, boolean busy) {
            super(R.string.cb_channel_busy_title, busy ? R.string.cb_channel_busy_message : R.string.cb_channel_done_message, null,
                    selected.channelId(), selected.getPrompt());
            this.busy = busy;
        }

        public boolean isBusy() {
            return busy;
        }
    }

    /** The shown channel can be used; active when this session broadcasts on it. */
    public static final class Ready extends Selected {
        private final boolean active;

        public Ready(String channelId, String fullName, boolean active) {
            super(R.string.cb_channel_ready_title, active ? R.string.cb_channel_active_message : R.string.cb_channel_inactive_message, null,
                    channelId, fullName);
            this.active = active;
        }

        public boolean isActive() {
            return active;
        }
    }

    /**
     * A channel about to be created: its name (the title), full name (the message) and whether it
     * is open to everyone.
     */
    public static final class NewChannel extends ChannelState implements ChannelItem.Draft {
        private final String name;
        private final String fullName;
        private final boolean enabled;

        public NewChannel(String name, String fullName, boolean enabled) {
            super(R.string.cb_new_channel_title, enabled ? R.string.cb_new_channel_open : R.string.cb_new_channel_closed, null,
                    fullName == null || fullName.isEmpty() ? null : fullName);
            this.name = name;
            this.fullName = fullName;
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getFullName() {
            return fullName;
        }

        @Override
        public boolean isOpen() {
            return enabled;
        }

        @Override
        public boolean isInvitable() {
            return true;
        }

        @Override
        public boolean shouldSubscribe() {
            return true;
        }
    }

    /**
     * The channels of one snapshot of the channel list, in list order.
     */
    public interface Channels extends Iterable<Channel> {
        int size();

        Channel get(String name);

        Channel getById(int id);

        /** The channel this session broadcasts on, or null. */
        Channel getActive();

        /** The first channel the predicate accepts, or null. */
        Channel find(Predicate<Channel> predicate);
    }

    /**
     * The users of one snapshot, each named by a session id of its own (iteration gives one per
     * user).
     */
    public interface Users extends Iterable<Integer> {
        String getName(Integer userId);

        String getAvatarId(Integer userId);

        /** The user of a session, or null when the session is unknown. */
        Integer getUserId(int session);
    }

    /**
     * Reads a snapshot: its channels, its users and this session's user name.
     */
    public interface Reader {
        void read(Channels channels, Users users, String userName);
    }
}
