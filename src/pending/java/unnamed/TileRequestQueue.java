/*
 * Holds pending tile requests in a TreeSet ordered by circular key distance and releases them by
 * key and time. offer starts a fresh run when the queue is inactive. It accepts keys near the last
 * added one only if they lie ahead of the current key, and restarts the run around a key that is
 * far away. poll releases the first entry if its key is the current key or its timestamp has been
 * reached. The public methods synchronize on the instance.
 */
package unnamed;

import java.util.TreeSet;

public final class TileRequestQueue {
    /**
     * The comparator returns zero for equal keys, so the set drops an entry whose key is already
     * queued. addEntry still records that key as the last one.
     */
    public final TreeSet<Entry> entries = new TreeSet<>((first, second) -> circularDistance(first.request.key, second.request.key));
    public int currentKey;
    public int lastKey;
    public boolean active;

    public TileRequestQueue() {
        reset();
    }

    public synchronized void reset() {
        entries.clear();
        active = false;
        // Both keys are -1 until the first offer sets them.
        this.currentKey = -1;
        this.lastKey = -1;
    }

    public synchronized boolean offer(final TileRequest tr, long nanoTime) {

        // The limit is checked before any branch, so a request that would clear the queue also
        // fails once 5000 entries are held.
        if (entries.size() >= 5000) {
            throw new IllegalStateException("Queue size limit of 5000 reached.");
        }

        int key = tr.key;
        // The first offer after construction or reset clears all state, anchors the current key on
        // this request and marks the queue active. Only reset makes it inactive again.
        if (!active) {
            reset();
            currentKey = TileRequest.encodeKey(key);
            active = true;
            addEntry(new Entry(tr, nanoTime));
            return true;
            
        } else if (Math.abs(circularDistance(key, TileRequest.decodeKey(lastKey))) < 1000) {
            
            // Only keys strictly ahead of the current key are queued. A key that is equal or
            // behind returns false and is not stored.
            if (circularDistance(key, currentKey) > 0) {
                addEntry(new Entry(tr, nanoTime));
                return true;
            } else {
                return false;
            }
            
        } else {
            // Reached when the key is 1000 or more from the last added key. The pending entries
            // are discarded and the run restarts at this key.
            currentKey = TileRequest.encodeKey(key);
            entries.clear();
            addEntry(new Entry(tr, nanoTime));
            return true;
        }
    }

    public final synchronized void addEntry(TileRequestQueue.Entry entry) {
        lastKey = entry.request.key;
        entries.add(entry);
    }

    public synchronized TileRequest poll(long now) {
        if (entries.isEmpty()) {
            return null;
        }

        Entry entry = entries.first();
        int key = entry.request.key;
        // Released when the key matches the current one or now is not earlier than the timestamp
        // from offer. Otherwise null is returned and the entry stays first, for example with
        // timestamp 500 and now 400.
        if (key == TileRequest.decodeKey(currentKey) || now >= entry.timestamp) {
            entries.pollFirst();
            currentKey = key;
            return entry.request;
        }
        return null;
    }

    // Difference of two keys, treating them as wrapping around at 65535.
    public static int circularDistance(int key, int key2) {
        int n = key - key2;

        // Differences of 1000 or less are returned unchanged. A larger one is replaced only if the
        // wrapped distance is under 1000. For example, key 10 and key2 65000 give -64990 raw, but
        // 10 - 65000 + 65535 = 545, and since key < key2 the result is 545. For key 10 and key2
        // 30000, the raw -29990 stays.
        if (Math.abs(n) > 1000) {
            int i = Math.min(key, key2);
            int j = Math.max(key, key2);
            if (i - j + 65535 < 1000) {
                n = key < key2 ? i - j + 65535 : -(i - j + 65535);
            }
        }

        return n;
    }
    
    /**
     * Pairs a request with the nanoTime passed to offer, which poll compares with its now
     * argument.
     */
    public static final class Entry {
        
       public final TileRequest request;
       public final long timestamp;
       
        public Entry(TileRequest request, long timestamp) {
            this.request = request;
            this.timestamp = timestamp;
        }
    }
}
