/*
 * Abstract base that only holds public, mutable timing fields; it computes nothing itself.
 */
package unnamed;

public abstract class TimingBase {
    public long elapsed;
    public long count;

    public long startTime;
    public long endTime;
}
