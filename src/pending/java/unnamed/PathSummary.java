/*
 * Holds a labelled path with a duration in milliseconds, its point snapshots, map file segments
 * and optional string-triple metadata, and finds the position of a point by its type.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class PathSummary {

    public final String label;
    public final long  durationMillis;
    public final List<ItemSnapshot> points;
    public final List<MapFileDescriptor> segments;
    public final StringTriple metadata;

    public PathSummary(String label, long durationMillis, List<ItemSnapshot> points, List<MapFileDescriptor> segments) {

        // Leaves metadata null.
        this (label, durationMillis, points, segments, null);
    }

    public PathSummary(String label, long durationMillis, List<ItemSnapshot> points, List<MapFileDescriptor> segments, StringTriple metadata) {
        this.label = label;
        this.durationMillis = durationMillis;
        // Each list is wrapped in a read-only view, so these fields cannot be used to modify it. A
        // null list throws NullPointerException.
        this.points = Collections.unmodifiableList(points);
        this.segments = Collections.unmodifiableList(segments);
        this.metadata = metadata;
    }

    /**
     * Scans in order and returns the first matching index, so duplicate types resolve to the
     * earliest point. It returns -1 when no point matches or the list is empty.
     */
    public int indexOfPoint(final int type) {
        for (int i = 0, count = points.size(); i < count; i++) {
            if (points.get(i).type == type) {
                return i;
            }
        }
        return -1;
    }
}
