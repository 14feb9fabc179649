/*
 * Abstract store of values addressed by typed keys, with subclasses supplying the entry map,
 * lookup and containment check. createEditor and createReadOnlyView both wrap getEntries in
 * JsonMap.unmodifiableMap and pass it to MutablePreferences, differing only in the boolean flag.
 * Entry pairs a key with a value in public mutable fields.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class KeyValueStore {

    /**
     * Keys compare and hash by name alone, so Key<String>("a") equals Key<Integer>("a"), and two
     * such keys address the same entry.
     */
    public static final class Key<T> {
        public final String name;

        public Key(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Key) {
                return Intrinsics.areEqual(this.name, ((Key) obj).name);
            }
            return false;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public int hashCode() {
            return this.name.hashCode();
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public final MutablePreferences createEditor() {
        return new MutablePreferences(JsonMap.unmodifiableMap(getEntries()), false);
    }

    public abstract Map<Key<?>, Object> getEntries();

    public abstract <T> T getValue2(Key<T> key);

    public abstract <T> boolean containsKey(Key<T> key);

    public final KeyValueStore createReadOnlyView() {
        // Same construction as createEditor except the flag is true instead of false.
        return new MutablePreferences(JsonMap.unmodifiableMap(getEntries()), true);
    }

    public static final class Entry<T> {
        public Key<T> key;
        public T value;

        public final Key<T> getKey() {
            return this.key;
        }

        public final T getValue() {
            return this.value;
        }
    }
}
