/*
 * Models each channel list entry as a class whose implemented interfaces tell what the entry is.
 * Callers test entries with instanceof against these interfaces instead of reading a type field.
 * The constructors are package-private, so code outside the package gets entries through Factory.
 * Factory picks the class from the kind of channel (shared, owned or public) and from the hidden
 * flag. All Entry subclasses share one field set and one pending rule.
 */
package unnamed;

import java.util.HashMap;

import pl.galnovex.cb.api.model.Parameter;

/**
 * An entry of the radio's channel list. What an entry is and can do is told by the interfaces it
 * implements: every channel is Named, Selectable and Activatable (active = this session broadcasts
 * on it) and Pending (the local subscription and the server's listening state differ); own
 * channels are Owned, other users' channels Foreign, and the channels the user hid are Hidden.
 */
public interface ChannelItem {

    interface Named extends ChannelItem {
        String getChannelName();
    }

    /**
     * Selectable is a marker that adds no methods. ChannelGroups keeps only entries that implement
     * it, so a channel is compared by name across lists only when its class implements it.
     */
    interface Selectable extends Named {
    }

    interface Activatable extends ChannelItem {
        boolean isActive();
    }

    interface Pending extends ChannelItem {
        boolean isPending();
    }

    /**
     * Hidden is a marker only: the hidden state lives in which class Factory chose, not in a
     * field.
     */
    interface Hidden extends ChannelItem {
    }

    interface Owned extends Selectable {
    }

    /**
     * Another user's channel, as a new-channel notification shows it.
     */
    interface Foreign extends Selectable {
        String getId();

        String getName();

        String getFullName();

        String getOwner();
    }

    /**
     * A channel the user is about to create.
     */
    interface Draft extends ChannelItem {
        String getName();

        String getFullName();

        boolean isOpen();

        boolean isInvitable();

        boolean shouldSubscribe();
    }

    /**
     * Entry and every subclass are Selectable, Activatable and Pending, so an Entry answers to
     * getChannelName, isActive and isPending.
     */
    class Entry implements Selectable, Activatable, Pending {
        public final String name;
        public final String shortName;
        public final String fullName;
        /**
         * members is kept boxed and may be null when the count is unknown, unlike the three
         * Boolean inputs, which are turned into primitives.
         */
        public final Integer members;
        public final boolean broadcasting;
        public final boolean listening;
        public final boolean subscribed;

        Entry(String name, String shortName, String fullName, Integer members, Boolean broadcasting, Boolean listening, boolean subscribed) {
            this.name = name;
            this.shortName = shortName;
            this.fullName = fullName;
            this.members = members;
            // A null Boolean from the source becomes false. For example, broadcasting null and
            // listening TRUE store false and true.
            this.broadcasting = broadcasting != null && broadcasting;
            this.listening = listening != null && listening;
            this.subscribed = subscribed;
        }

        @Override
        public String getChannelName() {
            return name;
        }

        public String getFullName() {
            return fullName;
        }

        @Override
        public boolean isActive() {
            return broadcasting;
        }

        @Override
        public boolean isPending() {
            // An entry is pending while the local subscription disagrees with the server's state.
            // Subscribed true with neither listening nor broadcasting gives true != false, so it
            // is pending. Subscribed false while broadcasting is also pending. Subscribed true
            // while listening is settled.
            return subscribed != (listening || broadcasting);
        }
    }

    class OwnedEntry extends Entry implements Owned {
        OwnedEntry(String name, String shortName, String fullName, Integer members, Boolean broadcasting, Boolean listening, boolean subscribed) {
            super(name, shortName, fullName, members, broadcasting, listening, subscribed);
        }
    }

    class HiddenOwnedEntry extends OwnedEntry implements Hidden {
        HiddenOwnedEntry(String name, String shortName, String fullName, Integer members, Boolean broadcasting, Boolean listening, boolean subscribed) {
            super(name, shortName, fullName, members, broadcasting, listening, subscribed);
        }
    }

    class ForeignEntry extends Entry implements Foreign {
        /**
         * owner is stored as given, with no null check, unlike invitable.
         */
        public final String owner;
        public final boolean invitable;

        ForeignEntry(String name, String shortName, String fullName, Integer members, Boolean broadcasting, Boolean listening, boolean subscribed,
                     String owner, Boolean invitable) {
            super(name, shortName, fullName, members, broadcasting, listening, subscribed);
            this.owner = owner;
            // A null invitable flag counts as not invitable.
            this.invitable = invitable != null && invitable;
        }

        @Override
        public String getId() {
            // For a foreign channel the id is the channel's name field, which is also what
            // getChannelName returns.
            return name;
        }

        @Override
        public String getName() {
            // getName returns the short name, not the name field; getId is the one that returns
            // the name field.
            return shortName;
        }

        @Override
        public String getOwner() {
            return owner;
        }
    }

    class HiddenForeignEntry extends ForeignEntry implements Hidden {
        HiddenForeignEntry(String name, String shortName, String fullName, Integer members, Boolean broadcasting, Boolean listening, boolean subscribed,
                           String owner, Boolean invitable) {
            super(name, shortName, fullName, members, broadcasting, listening, subscribed, owner, invitable);
        }
    }

    /**
     * An ownerless channel (neighborhood, public, echo) with its parameters; enabled tells whether
     * it can be used now.
     */
    class PublicEntry extends Entry {
        public final boolean enabled;
        /**
         * The parameter map is kept as the caller passed it, so later changes to that map show
         * through this entry.
         */
        public final HashMap<Parameter, Object> params;

        PublicEntry(String name, String shortName, String fullName, Integer members, Boolean broadcasting, Boolean listening, boolean subscribed,
                    boolean enabled, HashMap<Parameter, Object> params) {
            super(name, shortName, fullName, members, broadcasting, listening, subscribed);
            this.enabled = enabled;
            this.params = params;
        }
    }

    final class Factory {
        public static ChannelItem createShared(String name, String shortName, String fullName, Integer members, Boolean broadcasting, Boolean listening,
                                               boolean subscribed, boolean hidden, String owner, Boolean invitable) {
            // A hidden shared channel becomes a HiddenForeignEntry and is still a Foreign and
            // Selectable; only the Hidden marker differs.
            return hidden
                    ? new HiddenForeignEntry(name, shortName, fullName, members, broadcasting, listening, subscribed, owner, invitable)
                    : new ForeignEntry(name, shortName, fullName, members, broadcasting, listening, subscribed, owner, invitable);
        }

        public static ChannelItem createOwned(String name, String shortName, String fullName, Integer members, Boolean broadcasting, Boolean listening,
                                              boolean subscribed, boolean hidden) {
            return hidden
                    ? new HiddenOwnedEntry(name, shortName, fullName, members, broadcasting, listening, subscribed)
                    : new OwnedEntry(name, shortName, fullName, members, broadcasting, listening, subscribed);
        }

        public static ChannelItem createPublic(String name, String shortName, String fullName, Integer members, Boolean broadcasting, Boolean listening,
                                               boolean subscribed, boolean enabled, HashMap<Parameter, Object> params) {
            // Public channels have no hidden variant, and they are not Owned or Foreign.
            return new PublicEntry(name, shortName, fullName, members, broadcasting, listening, subscribed, enabled, params);
        }

        private Factory() {
        }
    }
}
