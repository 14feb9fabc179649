package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Re-orders timed elements that may arrive in a non-trivial order before re-sending them to the
 * {@link Output}.
 */
public final class ReorderingBuffer {

  /** Receives re-ordered elements. */
  public interface Output {
    void accept(long timeUs, SampleData data);
  }

  /** The most recently added group. */
  public Group pendingGroup;

  /**
   * Receives every element, either directly from add or when its group is trimmed.
   */
  public final Output output;

  /** Pools previously used {@link SampleData}s for reuse. */
  public final ArrayDeque<SampleData> sampleBufferPool;
  /** Pools previously used {@link Group}s for reuse. */
  public final ArrayDeque<Group> groupPool;
  /** Priority queue of the active groups, sorted by timestamp. */
  public final PriorityQueue<Group> activeGroups;
  /** The limit on the number of active groups. */
  public int maxGroups;

  public ReorderingBuffer(Output output) {
    this.output = output;
    sampleBufferPool = new ArrayDeque<>();
    groupPool = new ArrayDeque<>();
    activeGroups = new PriorityQueue<>();
    // -1 means no limit.
    maxGroups = -1;
  }

  /**
   * Returns the maximum tracked groups.
   *
   * <p>It returns -1 if all groups are allowed.
   *
   * <p>It returns zero if re-ordering is deactivated.
   *
   * @see #setMaxGroups(int)
   */
  public int getMaxGroups() {
    return maxGroups;
  }

  /** Sends all active elements to the output and recycles the groups. */
  public void flush() {
    // Send the active elements to the output and recycle the groups.
    trimTo(0);
  }

  /**
   * Adds an element to the re-ordering buffer.
   *
   * <p>The element is buffered if the number of groups isn't limited, fewer groups than the limit
   * are active, or its timestamp isn't smaller than the smallest active one. Otherwise, and for
   * elements without a time, it is sent to the output directly.
   *
   * @param timeUs The start time, in microseconds.
   * @param sample The data to buffer.
   */
  public void add(long timeUs, SampleData sample) {
    // -9223372036854775807L marks an unset time.
    if (timeUs != -9223372036854775807L) {
      int maxGroups = this.maxGroups;
      // Buffering needs a non-zero limit. When limited and full, peek is non-null because the
      // active count is at least the positive limit, and an element older than the oldest active
      // group goes straight out.
      if (maxGroups != 0
          && (maxGroups == -1
              || activeGroups.size() < this.maxGroups
              || timeUs >= Nulls.castNonNull(activeGroups.peek()).timeUs)) {
        // The group holds a copy of the sample's unread bytes taken from the pool; the output
        // later gets the copy, not the caller's object.
        SampleData bufferCopy = copySample(sample);
        // Ensure all of the matching timestamps are in the same group.
        Group pendingGroup = this.pendingGroup;
        // Only the most recent group is matched, so an equal time arriving after a newer group
        // starts a second group with that time.
        if (pendingGroup != null && timeUs == pendingGroup.timeUs) {
          pendingGroup.samples.add(bufferCopy);
          return;
        }
        Group group = groupPool.isEmpty() ? new Group() : groupPool.pop();
        group.initialize(timeUs, bufferCopy);
        activeGroups.add(group);
        this.pendingGroup = group;

        // A full buffer emits its oldest group after adding: limit 2 with groups at 10 and 20,
        // adding 30 emits 10.
        if (maxGroups != -1) {
          trimTo(maxGroups);
        }
        return;
      }
    }
    // Add anything else to the output without re-ordering.
    output.accept(timeUs, sample);
  }

  /** Removes all active groups, but keeps cached ones. */
  public void clearGroups() {
    // Cleared groups are neither sent to the output nor returned to the pools.
    activeGroups.clear();
  }

  /**
   * Trims active groups to maxGroups and sends them to the output.
   *
   * @param maxGroups The size down to which active groups will be trimmed.
   */
  public final void trimTo(int maxGroups) {
    // Send and remove the oldest groups.
    while (activeGroups.size() > maxGroups) {
      // poll yields the smallest timestamp; non-null because maxGroups is never below 0 here, so
      // the loop runs only while a group remains.
      Group group = Nulls.castNonNull(activeGroups.poll());
      // Send the contents.
      for (int i = 0; i < group.samples.size(); i++) {
        output.accept(group.timeUs, group.samples.get(i));
        // Recycle any discarded buffers.
        sampleBufferPool.push(group.samples.get(i));
      }
      group.samples.clear();
      // Dropped so later samples with this time start a fresh group rather than joining a recycled
      // one.
      if (pendingGroup != null && pendingGroup.timeUs == group.timeUs) {
        pendingGroup = null;
      }
      // Recycle the discarded group.
      groupPool.push(group);
    }
  }

  public final SampleData copySample(SampleData sample) {
    SampleData bufferCopy =
        sampleBufferPool.isEmpty() ? new SampleData() : sampleBufferPool.pop();
    // Sizes the pooled buffer to the sample's unread length before copying it from the sample's
    // position to offset 0.
    bufferCopy.reset(sample.bytesLeft());
    System.arraycopy(
        sample.getData(), sample.getPosition(), bufferCopy.getData(), 0, bufferCopy.bytesLeft());
    return bufferCopy;
  }

  /**
   * Sets the limit on the number of active {@link Group}s.
   *
   * @param maxGroups The limit on the number of active {@link Group}s.
   */
  public void setMaxGroups(int maxGroups) {
    // Only zero or positive limits; -1 (no limit) is set only by the constructor.
    Checks.checkState(maxGroups >= 0);
    this.maxGroups = maxGroups;
    // Lowering the limit emits the oldest groups at once; 0 emits everything and turns buffering
    // off.
    trimTo(maxGroups);
  }

  /** A group of samples that have the same time. */
  public static final class Group implements Comparable<Group> {
    public long timeUs;
    public final List<SampleData> samples;

    public Group() {
      // -9223372036854775807L marks an unset time.
      this.timeUs = -9223372036854775807L;
      this.samples = new ArrayList<>();
    }

    @Override
    public int compareTo(Group other) {
      // Orders by timestamp alone, which is what the priority queue sorts on.
      return Long.compare(timeUs, other.timeUs);
    }

    /** Initializes the selected group with the input sample. */
    public void initialize(long timeUs, SampleData sample) {
      Checks.checkArgument(timeUs != -9223372036854775807L);
      // Pooled groups must have been emptied by trimTo before reuse.
      Checks.checkState(samples.isEmpty());
      this.timeUs = timeUs;
      samples.add(sample);
    }
  }
}
