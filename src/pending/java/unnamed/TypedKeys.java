/*
 * Creates typed keys for KeyValueStore, one factory per value type, from long and float through
 * byte arrays to string sets. Each factory rejects a null name through Kotlin's
 * Intrinsics.checkNotNull and then builds a KeyValueStore.Key whose type parameter fixes what the
 * key may hold.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class TypedKeys {

    public static final KeyValueStore.Key<Long> createLongKey(String name) {
        // Fails fast on a null name, so a key is never built without one.
        Intrinsics.checkNotNull(name, "name");
        return new KeyValueStore.Key<>(name);
    }

    public static final KeyValueStore.Key<Float> createFloatKey(String name) {
        Intrinsics.checkNotNull(name, "name");
        return new KeyValueStore.Key<>(name);
    }

    public static final KeyValueStore.Key<Boolean> createBooleanKey(String name) {
        Intrinsics.checkNotNull(name, "name");
        return new KeyValueStore.Key<>(name);
    }

    public static final KeyValueStore.Key<byte[]> createByteArrayKey(String name) {
        Intrinsics.checkNotNull(name, "name");
        return new KeyValueStore.Key<>(name);
    }

    public static final KeyValueStore.Key<Integer> createIntKey(String name) {
        Intrinsics.checkNotNull(name, "name");
        return new KeyValueStore.Key<>(name);
    }

    public static final KeyValueStore.Key<Double> createDoubleKey(String name) {
        Intrinsics.checkNotNull(name, "name");
        return new KeyValueStore.Key<>(name);
    }

    public static final KeyValueStore.Key<String> createStringKey(String name) {
        Intrinsics.checkNotNull(name, "name");
        return new KeyValueStore.Key<>(name);
    }

    /**
     * The Set<String> type argument is erased at runtime, so it is checked only at compile time.
     */
    public static final KeyValueStore.Key<Set<String>> createStringSetKey(String name) {
        Intrinsics.checkNotNull(name, "name");
        return new KeyValueStore.Key<>(name);
    }
}
