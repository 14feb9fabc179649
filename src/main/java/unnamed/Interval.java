/*
 * Abstract base type holding a start time and an end time as public long fields.
 */
package unnamed;

public abstract class Interval {
    public long startTime, endTime;
}
