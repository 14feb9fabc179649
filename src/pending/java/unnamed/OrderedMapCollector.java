/*
 * Collects chunk tables keyed by their first sample time and merges them into one table. The
 * LinkedHashMap keeps insertion order. toBatch therefore joins the columns in the order the tables
 * were added, not sorted by time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderedMapCollector {
    public final Map<Long, ChunkTable> entries;

    public OrderedMapCollector() {
        this.entries = new LinkedHashMap<>();
    }

    public void add(ChunkTable chunkTable) {
        // An entry is added iff the starting sample is not already included.
        if (chunkTable.timeUs.length > 0 && !entries.containsKey(chunkTable.timeUs[0])) {
            entries.put(chunkTable.timeUs[0], chunkTable);
        }
    }

    public ChunkTable toBatch() {
        List<int[]> sizesList = new ArrayList<>();
        List<long[]> offsetsList = new ArrayList<>();
        List<long[]> durationsUsList = new ArrayList<>();
        List<long[]> timesUsList = new ArrayList<>();

        for (ChunkTable chunkTable : entries.values()) {
            sizesList.add(chunkTable.sizes);
            offsetsList.add(chunkTable.offsets);
            durationsUsList.add(chunkTable.durationsUs);
            timesUsList.add(chunkTable.timeUs);
        }

        // Each column is concatenated separately. Tables of 2 and 3 samples give a 5-sample table
        // whose first two rows come from the first table, provided each table's four arrays have
        // equal lengths.
        return new ChunkTable(
                IntUtils.concat(sizesList.toArray(new int[sizesList.size()][])),
                LongUtils.concat(offsetsList.toArray(new long[offsetsList.size()][])),
                LongUtils.concat(durationsUsList.toArray(new long[durationsUsList.size()][])),
                LongUtils.concat(timesUsList.toArray(new long[timesUsList.size()][])));
    }

    public int size() {
        return entries.size();
    }
}
