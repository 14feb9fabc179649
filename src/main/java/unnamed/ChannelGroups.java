package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import pl.galnovex.common.util.lambda.Consumer;

/**
 * Tracks which selectable channels the last channel list held, so each new list tells which
 * channels came and which went.
 */
public class ChannelGroups {
    private Set<String> known;

    /**
     * Hands the channels new since the last list, and the names of those gone, to the consumers.
     * The first list after a reset only sets the baseline; true then.
     */
    public synchronized boolean update(List<ChannelItem> channels, Consumer<Set<ChannelItem.Selectable>> onNew, Consumer<Set<String>> onRemoved) {
        final ImmutableSet<ChannelItem.Selectable> items = FluentIterable.from(channels).filter(ChannelItem.Selectable.class).toSet();
        final Set<String> names = FluentIterable.from(items).transform(ChannelItem.Named::getChannelName).toSet();
        final Set<String> previous = known;
        known = names;
        if (previous == null) {
            return true;
        }
        final Set<ChannelItem.Selectable> added = FluentIterable.from(items).filter(item -> !previous.contains(item.getChannelName())).toSet();
        final Set<String> removed = ImmutableSet.copyOf(Sets.difference(previous, names));
        if (!added.isEmpty()) {
            onNew.accept(added);
        }
        if (!removed.isEmpty()) {
            onRemoved.accept(removed);
        }
        return false;
    }

    public synchronized void reset() {
        known = null;
    }
}
