/*
 * Models what the CB main screen shows, and each row of its channel list, as one class hierarchy.
 * Defaults for title, message, arguments and error text live on the base class and each subclass
 * overrides only what differs. CbRepository's state stream picks Stopped, Seekable or Playing from
 * the radio's values, and Item.of turns the radio's channel items into rows, always ending with a
 * StandbyItem. Because Playing and every Item extend Seekable, any check for Seekable (selecting,
 * tuning, subscribing) also accepts a receiving state or a list row, and uses the id they carry.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * The CB radio as its main screen shows it: off, tuned to a channel, receiving, an error to show,
 * and the rows of the channel list (Item).
 */
public abstract class CbState {

    /**
     * Generic title shown for every state; only Fatal replaces it with the error title.
     */
    public int titleRes() {
        return R.string.cb_state_title;
    }

    public int messageRes() {
        return R.string.cb_state_message;
    }

    /** Format arguments of the message, or null. */
    public Object[] messageArgs() {
        return null;
    }

    /**
     * Empty text means there is no error; only Item overrides it, for disabled public channels.
     */
    public String errorMessage() {
        return "";
    }

    /** The radio is off. */
    public static class Stopped extends CbState {
        @Override
        public int messageRes() {
            return R.string.cb_state_stopped;
        }
    }

    /** Tuned to the channel of the id. */
    public static class Seekable extends CbState {
        /**
         * The channel name passed to the radio when a Seekable is selected, tuned to or toggled;
         * for an Item it is the entry's name.
         */
        private final String id;

        public Seekable(String id) {
            this.id = id;
        }

        public String id() {
            return id;
        }

        @Override
        public int messageRes() {
            return R.string.cb_state_channel;
        }

        @Override
        public Object[] messageArgs() {
            return new Object[] { id };
        }
    }

    /** Receiving a voice message on the channel of the id. */
    public static class Playing extends Seekable {
        public Playing(String id) {
            super(id);
        }

        @Override
        public int messageRes() {
            return R.string.cb_state_receiving;
        }
    }

    /** Voice messages received and not played yet. */
    public static class SinglePlaylist extends CbState {
        /**
         * Count is stored as given; nothing here checks its range.
         */
        private final int count;

        public SinglePlaylist(int count) {
            this.count = count;
        }

        public int count() {
            return count;
        }
    }

    /** An error to tell the user; a dialog shows it when dialogVisible. */
    public static class Fatal extends CbState {
        private final int messageRes;
        /**
         * May be null, as when recording starts without a connected radio.
         */
        private final Object[] args;
        private final boolean dialogVisible;

        public Fatal(int messageRes, Object[] args, boolean dialogVisible) {
            this.messageRes = messageRes;
            this.args = args;
            this.dialogVisible = dialogVisible;
        }

        @Override
        public int titleRes() {
            return R.string.cb_error_title;
        }

        @Override
        public int messageRes() {
            return messageRes;
        }

        @Override
        public Object[] messageArgs() {
            return args;
        }

        public boolean isDialogVisible() {
            return dialogVisible;
        }
    }

    /** One row of the channel list, made from the radio's channel entry. */
    public static class Item extends Seekable implements RadioChannel.Named, RadioChannel.Selectable, RadioChannel.Locked, RadioChannel.Leveled {
        private final ChannelItem.Entry entry;

        /**
         * Package-private so rows are built only through of, which picks the subclass.
         */
        Item(ChannelItem.Entry entry) {
            super(entry.name);
            this.entry = entry;
        }

        /**
         * Only Entry items become rows; any other item is skipped. Owned is tested before Foreign
         * and listening, so an owned entry is always an OwnedItem. Example: [Entry A listening,
         * non-entry X, Owned entry B broadcasting] gives [ListenedItem A, OwnedItem B,
         * StandbyItem(false)].
         */
        public static ImmutableList<CbState> of(ImmutableList<ChannelItem> items) {
            final ImmutableList.Builder<CbState> builder = ImmutableList.builder();
            boolean broadcasting = false;
            for (ChannelItem item : items) {
                if (item instanceof ChannelItem.Entry) {
                    final ChannelItem.Entry entry = (ChannelItem.Entry) item;
                    // OR-accumulated, so a single broadcasting entry makes the standby row
                    // unselected.
                    broadcasting |= entry.broadcasting;
                    builder.add(item instanceof ChannelItem.Owned ? new OwnedItem(entry)
                            : item instanceof ChannelItem.Foreign ? new HideableItem(entry)
                            : entry.listening ? new ListenedItem(entry) : new Item(entry));
                }
            }
            // Always appended last, so an empty or entry-less list yields only a selected standby
            // row.
            builder.add(new StandbyItem(!broadcasting));
            return builder.build();
        }

        @Override
        public String getId() {
            return id();
        }

        /**
         * The repository's channel stream returns the first Item for which this is true.
         */
        @Override
        public boolean isSelected() {
            return entry.broadcasting;
        }

        @Override
        public boolean isLocked() {
            return entry.isPending();
        }

        /**
         * A null member count shows as level 0.
         */
        @Override
        public int getLevel() {
            return entry.members == null ? 0 : entry.members;
        }

        @Override
        public int getLabelRes() {
            return R.string.cb_channel_label;
        }

        @Override
        public Object[] getLabelArgs() {
            return new Object[] { entry.shortName, entry.fullName };
        }

        @Override
        public String errorMessage() {
            // The text is looked up from the app context on each call; entries that are not
            // PublicEntry never report an error.
            return entry instanceof ChannelItem.PublicEntry && !((ChannelItem.PublicEntry) entry).enabled
                    ? AppContextProvider.getContext().getString(R.string.cb_channel_disabled) : "";
        }
    }

    static class ListenedItem extends Item implements RadioChannel.Highlighted {
        ListenedItem(ChannelItem.Entry entry) {
            super(entry);
        }
    }

    static class HideableItem extends Item implements RadioChannel.Hideable {
        private final boolean hidden;

        HideableItem(ChannelItem.Entry entry) {
            super(entry);
            // Fixed when the row is built: true only when the entry is a Hidden one.
            hidden = entry instanceof ChannelItem.Hidden;
        }

        @Override
        public boolean isHideable() {
            return hidden;
        }
    }

    /**
     * Extends HideableItem, so an owned channel is hideable exactly when its entry is Hidden.
     */
    static final class OwnedItem extends HideableItem implements RadioChannel.Moderated {
        OwnedItem(ChannelItem.Entry entry) {
            super(entry);
        }
    }

    /** The row that switches the radio off; selected while no channel is broadcast on. */
    static final class StandbyItem extends CbState implements RadioChannel.Standby {
        private final boolean selected;

        StandbyItem(boolean selected) {
            this.selected = selected;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public int getLabelRes() {
            return R.string.cb_channel_standby;
        }

        @Override
        public Object[] getLabelArgs() {
            return new Object[0];
        }
    }
}
