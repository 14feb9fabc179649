/*
 * Record of one named statistic: name, description, timestamp, capacity, limit and histogram are
 * final, while duration, count and buckets can be reassigned after construction.
 */
package unnamed;

import java.util.TreeMap;

public class StatsRecord
{
    public final String                name;
    public final String                description;
    public final long                  timestamp;
    public       long                  duration;
    public       int                   count;
    public final int                   capacity;
    public final int                   limit;
    public       int[]                 buckets;
    /**
     * A TreeMap keeps its entries ordered by ascending integer key.
     */
    public final TreeMap<Integer, Integer> histogram;
    
    /**
     * Stores every argument as given; the bucket array and histogram map are kept as the same
     * references, not copies.
     */
    public StatsRecord(String name, String description, long timestamp, long duration, int count, int capacity, int limit, int[] buckets, TreeMap<Integer, Integer> histogram)
    {
        this.name = name;
        this.description = description;
        this.timestamp = timestamp;
        this.duration = duration;
        this.count = count;
        this.capacity = capacity;
        this.limit = limit;
        this.buckets = buckets;
        this.histogram = histogram;
    }
}
