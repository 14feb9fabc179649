/*
 * Serves as a segment index with exactly one segment, which starts at time 0 and always yields the
 * same fixed list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Holds a single list of items that applies from time zero onwards. */
public final class FixedItemsProvider implements SegmentIndex {

  public final List<CueItem> tracks;

  public FixedItemsProvider(List<CueItem> tracks) {
    this.tracks = tracks;
  }

  @Override
  public int indexAt(long timeUs) {
    // Negative times give 0 and every time from 0 on gives -1. For example, indexAt(-5) is 0 and
    // indexAt(0) is -1.
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public List<CueItem> segmentsAt(long timeUs) {
    // Times before 0 get an empty list, and from 0 on the same list instance is returned each
    // time.
    return timeUs >= 0 ? tracks : Collections.emptyList();
  }

  @Override
  public int getCount() {
    return 1;
  }

  @Override
  public long timeAt(int index) {
    // The only valid index is 0, and any other index fails the argument check.
    ArgumentChecks.checkArgument(index == 0);
    return 0;
  }
}
