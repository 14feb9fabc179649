package unnamed;

import com.google.common.base.Objects;

import pl.galnovex.cbui.radio.persistent.notifications.Notifications;

/**
 * Keeps the radio's stored state in step with the account group the client logs in as: a new
 * group loads its subscriptions, hidden channels and notifications, and starts channel tracking
 * and the own channel afresh.
 */
public final class RadioStateSync {
    private final Subscriptions subscriptions;
    private final ChannelGroups groups;
    private final Notifications notifications;
    private final HiddenChannels hiddenChannels;
    private final StoredString ownChannel;
    private String group;

    private RadioStateSync(Subscriptions subscriptions, ChannelGroups groups, Notifications notifications, HiddenChannels hiddenChannels,
                           StoredString ownChannel) {
        this.subscriptions = subscriptions;
        this.groups = groups;
        this.notifications = notifications;
        this.hiddenChannels = hiddenChannels;
        this.ownChannel = ownChannel;
    }

    public static RadioStateSync create(Subscriptions subscriptions, ChannelGroups groups, Notifications notifications,
                                        HiddenChannels hiddenChannels, StoredString ownChannel) {
        return new RadioStateSync(subscriptions, groups, notifications, hiddenChannels, ownChannel);
    }

    public synchronized void setGroup(String group) {
        if (Objects.equal(this.group, group)) {
            return;
        }
        final boolean changed = this.group != null;
        this.group = group;
        subscriptions.load(group);
        hiddenChannels.load(group);
        // the last group's notifications are not this group's, stored or not
        notifications.activeNotifications.clear();
        notifications.load(group);
        groups.reset();
        if (changed) {
            ownChannel.set(null);
        }
    }
}
