/*
 * Holds preference values in a map keyed by KeyValueStore.Key, with a flag that blocks every
 * change made through this class once set. Writes go through setUnchecked, either directly or via
 * putValue and setAll. It calls checkNotFrozen first, removes the key on null, wraps sets as
 * unmodifiable and copies byte arrays. Reads through getValue2 and getEntries copy byte arrays
 * again, so no caller shares an array with the store. freeze sets the flag and no method here
 * clears it.
 */
package unnamed;

import kotlin.Pair;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutablePreferences extends KeyValueStore {

    public final Map<KeyValueStore.Key<?>, Object> values;
    /**
     * Checked by checkNotFrozen before every mutation.
     */
    public final AtomicFlag frozenState;

    public MutablePreferences() {
        this((Map)null, false, 3, (DefaultConstructorMarker)null);
    }

    /**
     * Each set bit of mask replaces an argument with a default: bit 1 replaces the map with a new
     * LinkedHashMap, and bit 2 replaces frozen with true. A mask of 3 therefore ignores both
     * arguments.
     */
    public MutablePreferences(Map map, boolean frozen, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (Map) (new LinkedHashMap()) : map, (mask & 2) != 0 ? true : frozen);
    }

    public MutablePreferences(Map<KeyValueStore.Key<?>, Object> preferencesMap, boolean frozen) {
        super();
        Intrinsics.checkNotNullParameter(preferencesMap, "preferencesMap");
        // The map is kept by reference, so the store reads and changes the caller's map directly.
        this.values = preferencesMap;
        this.frozenState = new AtomicFlag(frozen);
    }

    @Override
    public Map<KeyValueStore.Key<?>, Object> getEntries() {
        Iterable entries = (Iterable) this.values.entrySet();
        // The capacity comes from the entry count run through Maps.mapCapacity, with 16 as the
        // lower bound; 10 is the size assumed when the count cannot be taken.
        Map destination = new LinkedHashMap(RangeUtilsKt.coerceAtLeastInt(Maps.mapCapacity(CollectionMappers.collectionSize(entries, 10)), 16));
        Iterator iterator = entries.iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key;
            Pair pair;
            // Byte arrays are copied so callers cannot change the stored values
            if (entry.getValue() instanceof byte[]) {
                key = entry.getKey();
                byte[] bytes = (byte[]) entry.getValue();
                bytes = Arrays.copyOf(bytes, bytes.length);
                Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(this, size)");
                pair = new Pair(key, bytes);
            } else {
                pair = new Pair(entry.getKey(), entry.getValue());
            }

            destination.put(pair.getFirst(), pair.getSecond());
        }

        // The copy is a LinkedHashMap, so the snapshot keeps the store's iteration order. It is
        // returned unmodifiable and does not check the frozen flag.
        return UnmodifiableCollectionsKt.unmodifiableMap2(destination);
    }

    @Override
    public <T> T getValue2(KeyValueStore.Key<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object value = this.values.get(key);
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            value = Arrays.copyOf(bytes, bytes.length);
            Intrinsics.checkNotNullExpressionValue(value, "copyOf(this, size)");
        }

        return (T) value;
    }

    @Override
    public <T> boolean containsKey(KeyValueStore.Key<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return values.containsKey(key);
    }

    public final <T> void putValue(KeyValueStore.Key<T> key, T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The type parameter ties value to the key's type; setUnchecked itself takes any Object.
        setUnchecked(key, value);
    }

    public final void checkNotFrozen() {
        if (frozenState.getFlag()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public final <T> T remove(KeyValueStore.Key<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        checkNotFrozen();
        // Returns the removed value, or null when the key was absent.
        return (T) values.remove(key);
    }

    public final void clear() {
        checkNotFrozen();
        this.values.clear();
    }

    public final void freeze() {
        this.frozenState.setFlag(true);
    }

    public final void setUnchecked(KeyValueStore.Key<?> key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        checkNotFrozen();
        if (value == null) {
            // Because null means "remove", the map never gets a null value through this path.
            remove(key);
        } else if (value instanceof Set) {
            // Only the set's view is made unmodifiable; whether the caller's set is copied depends
            // on unmodifiableSet2.
            this.values.put(key, UnmodifiableCollectionsKt.unmodifiableSet2((Set) value));
        } else if (value instanceof byte[]) {
            Map target = this.values;
            byte[] bytes = (byte[]) value;
            byte[] copy = Arrays.copyOf(bytes, bytes.length);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, size)");
            // The copy is stored, so later changes to the caller's array do not reach the store.
            target.put(key, copy);
        } else {
            this.values.put(key, value);
        }

    }

    public final void setAll(KeyValueStore.Entry<?>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // Checked once before the loop, so a frozen store throws even for an empty argument list.
        // Since nothing can freeze it mid-loop, the store is never left with only some pairs
        // applied for that reason.
        checkNotFrozen();
        int count = pairs.length;

        for(int i = 0; i < count; ++i) {
            KeyValueStore.Entry pair = pairs[i];
            // Each pair follows setUnchecked's rules, so a pair with a null value removes its key.
            setUnchecked(pair.getKey(), pair.getValue());
        }

    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MutablePreferences)) {
            return false;
        } else {
            Map otherValues = ((MutablePreferences)other).values;
            // When both objects share the same map they are equal without comparing entries.
            if (otherValues == this.values) {
                return true;
            } else if (otherValues.size() != this.values.size()) {
                return false;
            } else {
                otherValues = ((MutablePreferences)other).values;
                if (otherValues.isEmpty()) {
                    return true;
                } else {
                    Set entries = otherValues.entrySet();
                    Iterator iterator = entries.iterator();

                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }

                        Object next = iterator.next();
                        Map.Entry entry = (Map.Entry)next;
                        // Each of the other store's keys is looked up here. Because the sizes
                        // match, matching every key also means neither side has extra keys.
                        Object ownValue = this.values.get(entry.getKey());
                        boolean matches = false;
                        // Byte arrays are compared by content
                        if (ownValue != null) {
                            // A byte array matches only another byte array with the same contents.
                            // A key missing here, or mapped to null, counts as a mismatch.
                            matches = entry.getValue() instanceof byte[] ? (ownValue instanceof byte[] ? Arrays.equals((byte[])entry.getValue(), (byte[])ownValue) : false) : Intrinsics.areEqual(entry.getValue(), ownValue);
                        }

                        if (!matches) {
                            return false;
                        }
                    } while(true);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        Iterator iterator = this.values.entrySet().iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object value = ((Map.Entry) iterator.next()).getValue();
            // Sums the value hashes only, ignoring keys and order. Byte arrays hash by content,
            // which keeps the hash consistent with equals.
            hash += value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        Iterable entries = (Iterable)this.values.entrySet();
        String prefix = "{\n";
        String postfix = "\n}";
        // With one entry the output is "{\n  name = value\n}"; entries are separated by ",\n".
        return ListUtils.joinToString(entries, ",\n", prefix, postfix, 0, null, EntryFormatter.INSTANCE, 24, null);
    }
}
