/*
 * Counts the items inside the ItemGroup entries of a SoundReaderSettings source, adding each
 * group's item-list size and skipping all other entries.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public class RouteStepCounter {
    public final AtomicInteger cachedCount = new AtomicInteger(-1);
    public final SoundReaderSettings source;

    public RouteStepCounter(SoundReaderSettings source) {
        this.source = source;
    }

    // Counted once, then served from the cache
    public synchronized int getCount() {
        // -1 marks "not yet counted"; once set, the total is never recomputed, so later changes to
        // the source don't show. Example: groups of 3 and 2 plus one plain item give 5.
        if (cachedCount.get() != -1) {
            return cachedCount.get();
        }
        Iterator<NamedItem2> iterator = this.source.getItems().iterator();
        int count = 0;
        while (iterator.hasNext()) {
            NamedItem2 it = iterator.next();
            if (it instanceof ItemGroup) {
                count += ((ItemGroup) it).getItems().size();
            }
        }
        cachedCount.set(count);
        return cachedCount.get();
    }
}
