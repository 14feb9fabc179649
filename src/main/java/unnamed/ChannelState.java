package unnamed;

import com.google.common.base.Predicate;

import pl.galnovex.cb.api.model.Channel;

/**
 * State of the CB channels.
 */
public abstract class ChannelState {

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
