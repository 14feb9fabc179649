/*
 * String-keyed HashMap registry of ItemCollection values. register replaces any earlier value
 * under the same key, find returns null for unknown keys, and the map has no synchronization.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ItemCollectionRegistry {
    public final Map<String, ItemCollection> entries = new HashMap<>();

    public void register(String key, ItemCollection value) {
        entries.put(key, value);
    }

    public void clear() {
        entries.clear();
    }

    public ItemCollection find(String key) {
        return entries.get(key);
    }
}
