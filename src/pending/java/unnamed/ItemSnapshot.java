package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Immutable snapshot of a timestamp, a type, a list of entries and three groups.
 */
public class ItemSnapshot {

  public final long timestamp;

  public final int type;

  public final List<Representation> entries;

  public final List<StringTriple> firstGroup;

  public final List<StringTriple> secondGroup;

  public final List<StringTriple> thirdGroup;

  /**
   * Creates a new snapshot; the given lists are wrapped as unmodifiable views.
   */
  public ItemSnapshot(
          long timestamp,
          int type,
          List<Representation> entries,
          List<StringTriple> firstGroup,
          List<StringTriple> secondGroup,
          List<StringTriple> thirdGroup
  ) {
    this.timestamp = timestamp;
    this.type = type;
    // The lists are views, not copies. Later changes to the caller's lists show through, and a
    // null list throws NullPointerException.
    this.entries = Collections.unmodifiableList(entries);
    this.firstGroup = Collections.unmodifiableList(firstGroup);
    this.secondGroup = Collections.unmodifiableList(secondGroup);
    this.thirdGroup = Collections.unmodifiableList(thirdGroup);
  }
}
