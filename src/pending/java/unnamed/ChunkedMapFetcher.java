/*
 * Calls fetchBlock on the map's keys in batches of at most 999, for example 2500 keys give calls
 * of 999, 999 and 502. With shouldSaveValues the batch carries the map's values and the map is
 * left alone. Otherwise the batch carries null values, and whatever the block leaves in it is
 * copied back into the map.
 */
package unnamed;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChunkedMapFetcher {
    public static final <K, V> void fetchInChunks(HashMap<K, V> map, boolean shouldSaveValues, Function1<? super HashMap<K, V>, Unit> fetchBlock) {
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(fetchBlock, "fetchBlock");
        // One batch map is reused and cleared after each call, so the block must not keep it;
        // iteration order follows HashMap, not insertion.
        HashMap linkedHashMap = new HashMap(999);
        int index = 0;
        for (K key : map.keySet()) {
            if (shouldSaveValues) {
                Intrinsics.checkNotNull(key, "key");
                linkedHashMap.put(key, map.get(key));
            } else {
                Intrinsics.checkNotNull(key, "key");
                linkedHashMap.put(key, null);
            }
            index++;
            if (index == 999) {
                fetchBlock.invoke(linkedHashMap);
                // Values the block wrote into the batch overwrite the map's entries for those
                // keys.
                if (!shouldSaveValues) {
                    map.putAll(linkedHashMap);
                }
                linkedHashMap.clear();
                index = 0;
            }
        }
        if (index > 0) {
            fetchBlock.invoke(linkedHashMap);
            if (!shouldSaveValues) {
                map.putAll(linkedHashMap);
            }
        }
    }
}
