/*
 * Wraps a string-keyed map of arbitrary values. Static factories build a bundle from one pair,
 * return one shared empty bundle, or make a shallow copy.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.Pair;

import java.util.Map;
import java.util.Set;

public class KeyValueBundle {
    /**
     * Every caller of empty() gets this one instance, so anything put into EMPTY.values is seen by
     * all later callers.
     */
    public static final KeyValueBundle EMPTY = new KeyValueBundle(new ArrayMap<>());

    /**
     * Kept exactly as passed to the constructor, without copying; use copyOf for a separate map.
     */
    public final Map<String, Object> values;

    public KeyValueBundle(Map<String, Object> values) { this.values = values; }

    public static KeyValueBundle of(Pair<String, Object> keyValue) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put(keyValue.first, keyValue.second);
        return new KeyValueBundle(arrayMap);
    }

    public static KeyValueBundle empty() { return EMPTY; }

    /**
     * Builds a new ArrayMap key by key, so later changes to either map leave the other alone,
     * while the value objects themselves are shared.
     */
    public static KeyValueBundle copyOf(KeyValueBundle other) {
        Map<String, Object> copy = new ArrayMap<>();

        for (String key : other.keys()) {
            copy.put(key, other.get(key));
        }

        return new KeyValueBundle(copy);
    }

    public Object get(String key) { return this.values.get(key); }

    public Set<String> keys() { return this.values.keySet(); }

    @Override
    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
