/*
 * Orders map entries by the last-access time of their TextBitmapCache.BitmapCacheEntry values,
 * ascending, so sorting lists the least recently used first.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class LastAccessComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((TextBitmapCache.BitmapCacheEntry) ((Map.Entry) first).getValue()).getLastAccess(), ((TextBitmapCache.BitmapCacheEntry) ((Map.Entry) second).getValue()).getLastAccess());
    }
}
