/*
 * Keeps the radio client's channel list in memory. It holds channels by name, users by session id
 * and this session's user name. refresh asks the server for the list, and replace rebuilds
 * everything from the reply. The onChannel and onUsers handlers patch single channels, and events
 * that add or ban channels trigger a new refresh. Each mutator changes state under the instance
 * lock and then calls changed(). changed() lets the listener read the live views while still
 * holding the lock, then runs the readers queued by readLater once, outside it.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.galnovex.cb.api.model.Channel;
import pl.galnovex.cb.api.model.ChannelData;
import pl.galnovex.cb.api.model.ChannelListData;
import pl.galnovex.cb.api.model.UserChanges;
import pl.galnovex.cb.api.model.UserData;
import pl.galnovex.cb.client.RadioClient;
import pl.galnovex.cb.client.api.ApiService;
import pl.galnovex.cb.protocol.ChannelListAction;

/**
 * The radio client's copy of its channel list: the channels, the users they name (by session id)
 * and this session's user name. It is filled from the channel list request and kept up to date by
 * the replies of the channel requests; each change is handed to the listener as a snapshot, and
 * the readers queued with readLater run after it.
 */
public class ChannelManager {
    private static final String TAG = "ChannelManager";

    /**
     * The channel list as a query sees it.
     */
    public interface State {
        List<Channel> channels(Predicate<Channel> predicate);
    }

    private final RadioClient client;
    private final ClientLink link;
    /**
     * Keyed by channel name, in the order the last list reply gave the channels.
     */
    private final LinkedHashMap<String, Channel> channels = new LinkedHashMap<>();
    /**
     * Keyed by session id. A user with several sids appears once per sid, with the same UserData
     * object under each key.
     */
    private final LinkedHashMap<Integer, UserData> users = new LinkedHashMap<>();
    /**
     * Readers queued by readLater. Each runs once, on the next change, and is then dropped.
     */
    private final List<Runnable> pendingReads = new ArrayList<>();
    private String userName;
    private ChannelState.Reader listener;

    /**
     * These views read the live maps, not a copy. They stay consistent only while the lock is
     * held, as it is in read and changed.
     */
    private final ChannelState.Channels channelsView = new ChannelState.Channels() {
        @Override
        public int size() {
            return channels.size();
        }

        @Override
        public Channel get(String name) {
            return channels.get(name);
        }

        @Override
        public Channel getById(int id) {
            // Scans the channels in order and returns the first one with a matching id, or null.
            return find(channel -> channel.getId() == id);
        }

        @Override
        public Channel getActive() {
            // Returns the first broadcasting channel. select and onChannelBroadcasting keep at
            // most one channel broadcasting.
            return find(Channel::isBroadcasting);
        }

        @Override
        public Channel find(Predicate<Channel> predicate) {
            return Iterables.find(channels.values(), predicate, null);
        }

        @Override
        public Iterator<Channel> iterator() {
            return channels.values().iterator();
        }
    };

    private final ChannelState.Users usersView = new ChannelState.Users() {
        @Override
        public String getName(Integer userId) {
            final UserData user = users.get(userId);
            return user == null ? null : user.getName();
        }

        @Override
        public String getAvatarId(Integer userId) {
            final UserData user = users.get(userId);
            return user == null ? null : user.getAvatarId();
        }

        @Override
        public Integer getUserId(int session) {
            // A session counts as a user id only when some user listed that sid. Otherwise the
            // result is null.
            return users.containsKey(session) ? session : null;
        }

        @Override
        public Iterator<Integer> iterator() {
            // Users are deduplicated by object identity, so a user with sids 4 and 9 yields only
            // 4, the first key in insertion order.
            final Set<UserData> seen = Sets.newIdentityHashSet();
            final List<Integer> ids = new ArrayList<>();
            for (Map.Entry<Integer, UserData> entry : users.entrySet()) {
                if (seen.add(entry.getValue())) {
                    ids.add(entry.getKey());
                }
            }
            return ids.iterator();
        }
    };

    /**
     * Each query gets a fresh list of the matching channels. The Channel objects in it are the
     * live ones.
     */
    private final State state = predicate -> Lists.newArrayList(Iterables.filter(channels.values(), predicate));

    public ChannelManager(RadioClient client, ClientLink link) {
        this.client = client;
        this.link = link;
    }

    public synchronized void setListener(ChannelState.Reader listener) {
        this.listener = listener;
    }

    /** Runs on the client's message thread. */
    public boolean post(Runnable runnable) {
        // Hands the runnable to the ClientLink and returns its result.
        return link.post(runnable);
    }

    public synchronized void read(ChannelState.Reader reader) {
        reader.read(channelsView, usersView, userName);
    }

    /** Runs after the next change of the list. */
    public synchronized void readLater(Runnable reader) {
        // Readers queued here run only after the next changed(). If nothing ever changes again,
        // they never run.
        pendingReads.add(reader);
    }

    public synchronized <T> T query(Function<State, T> query) {
        return query.apply(state);
    }

    public synchronized Channel getChannel(String name) {
        return channels.get(name);
    }

    /** Makes the named channel the one this session broadcasts on; null leaves none. */
    public void select(String name) {
        synchronized (this) {
            for (Channel channel : channels.values()) {
                // This only updates the local copy; no request goes to the server here.
                channel.setBroadcasting(channel.getName().equals(name));
            }
        }
        changed();
    }

    public void setUserName(String userName) {
        synchronized (this) {
            this.userName = userName;
        }
        changed();
    }

    /** Asks the server for the whole list again. */
    public void refresh() {
        client.listChannels(new ChannelListRunnable() {
            @Override
            public void run() {
                // The reply's list goes to replace, which ignores a null list.
                replace(getChannels());
            }
        }, null);
    }

    /**
     * The server tells that the list changed: a notification action also goes to the notification
     * handler, and the list is asked for again.
     */
    public void handleAction(ChannelListAction action, PacketHeader header, ByteBuf buf) {
        Logger.debug(TAG, "action %s", action);
        if (action.isNotification()) {
            // A notification action goes to the notification handler as well. Every action,
            // notification or not, ends in a new list request.
            client.getNotificationHandlerValue().handleNotification(action, header, buf);
        }
        refresh();
    }

    public void replace(ChannelListData data) {
        // A null reply leaves the state as it is and does not call changed(), so queued readers
        // keep waiting.
        if (data == null) {
            return;
        }
        synchronized (this) {
            // The channels, users and user name are all rebuilt under one lock, so a reader never
            // sees an old list mixed with new users. If two channels share a name, the later one
            // takes the slot.
            channels.clear();
            for (Channel channel : data.getChannels()) {
                channels.put(channel.getName(), channel);
            }
            users.clear();
            addUsers(data.getUsers());
            userName = data.getUser();
        }
        changed();
    }

    public void applyChanges(ApiService.ChannelUserChanges changes) {
        if (changes == null) {
            return;
        }
        synchronized (this) {
            for (Map.Entry<String, UserChanges> entry : changes.entrySet()) {
                final Channel channel = channels.get(entry.getKey());
                // Changes for a channel that is not in the list, or with no change body, are
                // skipped.
                if (channel == null || entry.getValue() == null) {
                    continue;
                }
                // Added sids are joined before the removed ones are taken out. A sid in both sets
                // ends up not joined. Removed users stay in the users map.
                addUsers(entry.getValue().getAdded());
                channel.getJoined().addAll(sids(entry.getValue().getAdded()));
                channel.getJoined().removeAll(sids(entry.getValue().getRemoved()));
            }
        }
        changed();
    }

    public void onChannelListened(String channelId, List<UserData> joined) {
        synchronized (this) {
            final Channel channel = channels.get(channelId);
            if (channel != null) {
                channel.setListening(true);
                addUsers(joined);
                channel.getJoined().addAll(sids(joined));
            }
        }
        changed();
    }

    public void onChannelBroadcasting(String channelId, List<UserData> joined) {
        synchronized (this) {
            for (Channel channel : channels.values()) {
                // Broadcasting is exclusive. An id that matches no channel leaves every channel
                // not broadcasting, yet changed() still runs.
                channel.setBroadcasting(channel.getName().equals(channelId));
            }
            final Channel channel = channels.get(channelId);
            if (channel != null) {
                addUsers(joined);
                channel.getJoined().addAll(sids(joined));
            }
        }
        changed();
    }

    public void onChannelLeft(String channelId) {
        synchronized (this) {
            final Channel channel = channels.get(channelId);
            if (channel != null) {
                // Leaving clears both listening and broadcasting, but the channel and its joined
                // sids stay in the list.
                channel.setListening(false);
                channel.setBroadcasting(false);
            }
        }
        changed();
    }

    public void onChannelClosed(String channelId) {
        synchronized (this) {
            // Only the channel entry goes away. Users it named stay in the users map until the
            // next replace.
            channels.remove(channelId);
        }
        changed();
    }

    /** A new channel is only known after the list is read again. */
    public void onChannelCreated(ApiService.ChannelIdToNameMap names, ChannelData data) {
        Logger.debug(TAG, "created %s", names);
        refresh();
    }

    public void onUsersInvited(String channelId, List<UserData> invited) {
        synchronized (this) {
            final Channel channel = channels.get(channelId);
            if (channel != null) {
                addUsers(invited);
                channel.getInvited().addAll(sids(invited));
            }
        }
        changed();
    }

    public void onUsersUninvited(String channelId, List<UserData> uninvited) {
        synchronized (this) {
            final Channel channel = channels.get(channelId);
            if (channel != null) {
                channel.getInvited().removeAll(sids(uninvited));
            }
        }
        changed();
    }

    /** The server drops a banned user from the channels: read the list again. */
    public void onUserBanned(String name) {
        Logger.debug(TAG, "banned %s", name);
        refresh();
    }

    private void addUsers(List<UserData> list) {
        if (list == null) {
            return;
        }
        for (UserData user : list) {
            // A user without sids cannot be stored, since users are keyed only by sid.
            if (user.getSids() != null) {
                for (Integer sid : user.getSids()) {
                    users.put(sid, user);
                }
            }
        }
    }

    /**
     * Collects the sids of all users in the list into one set. A null list or null sids give an
     * empty set, so the addAll and removeAll calls are always handed a set.
     */
    private static Set<Integer> sids(List<UserData> list) {
        final Set<Integer> sids = Sets.newHashSet();
        if (list != null) {
            for (UserData user : list) {
                if (user.getSids() != null) {
                    sids.addAll(user.getSids());
                }
            }
        }
        return sids;
    }

    private void changed() {
        final List<Runnable> reads;
        synchronized (this) {
            if (listener != null) {
                // The listener reads under the lock, so no mutation can run while it reads.
                listener.read(channelsView, usersView, userName);
            }
            // The queue is copied and cleared under the lock. A reader that queues another reader
            // while running puts it into the next round.
            reads = new ArrayList<>(pendingReads);
            pendingReads.clear();
        }
        // Queued readers run outside the lock and after the listener, so the state they see may
        // already include later changes.
        for (Runnable read : reads) {
            read.run();
        }
    }
}
