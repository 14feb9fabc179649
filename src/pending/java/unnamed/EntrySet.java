/*
 * Presents a BackingSet as a Set of map entries. Size, emptiness, iteration, lookup, removal and
 * clear all delegate to the backing set, so changes through this view reach the backing set and
 * the reverse. add and addAll throw UnsupportedOperationException after their null check.
 * removeAll and retainAll call ensureMutable on the backing set before running the inherited bulk
 * logic.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EntrySet<K, V> extends AbstractEntrySet<Map.Entry<K, V>, K, V> {
    public final BackingSet<K, V> backing;

    public EntrySet(BackingSet<K, V> backing) {
        Intrinsics.checkNotNull(backing, "backing");
        this.backing = backing;
    }

    @Override
    public int count() {
        return this.backing.size();
    }

    @Override
    public boolean add(Map.Entry<K, V> entry) {
        Intrinsics.checkNotNull(entry, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends Map.Entry<K, V>> elements) {
        Intrinsics.checkNotNull(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Returns the backing set's iterator itself, not a wrapper.
        return this.backing.iterator();
    }

    @Override
    public boolean containsEntry(Map.Entry<? extends K, ? extends V> element) {
        Intrinsics.checkNotNull(element, "element");
        return this.backing.contains(element);
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean removeEntry(Map.Entry<?, ?> entry) {
        Intrinsics.checkNotNull(entry, "element");
        return this.backing.remove(entry);
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        Intrinsics.checkNotNull(elements, "elements");
        this.backing.ensureMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        Intrinsics.checkNotNull(elements, "elements");
        this.backing.ensureMutable();
        return super.retainAll(elements);
    }

    @Override
    public boolean containsAll(Collection<?> elements) {
        Intrinsics.checkNotNull(elements, "elements");
        // Hands the whole collection to the backing set rather than checking each element through
        // contains.
        return this.backing.containsAll(elements);
    }
}
