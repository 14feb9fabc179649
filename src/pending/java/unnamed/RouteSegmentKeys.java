/*
 * Bundles two parallel arrays of equal length, components and snapshots, with a key factory and an
 * extra key, and compares instances position by position by content. Only the two arrays take part
 * in comparison; keyFactory and extraKey do not.
 */
package unnamed;

import java.util.Objects;

public final class RouteSegmentKeys {

  public final IntBoolPair[] components;
  public final TrackRenderer[] snapshots;
  public final TrackGroupList keyFactory;
  public final Object extraKey;

  public final int size;

  public RouteSegmentKeys(
      IntBoolPair[] components,
      TrackRenderer[] snapshots,
      TrackGroupList keyFactory,
      Object extraKey) {
    // The length check runs before anything is stored, so one position can index both arrays.
    Preconditions3.checkArgument(components.length == snapshots.length);

    this.components = components;
    // Only snapshots is copied, and shallowly. components keeps the caller's array, so later
    // writes to it show here.
    this.snapshots = snapshots.clone();
    this.keyFactory = keyFactory;
    this.extraKey = extraKey;

    size = components.length;
  }

  /** Compares each component key for equality by content. */
  public boolean equalsKeys(RouteSegmentKeys otherKeys) {
    // Equal lengths are checked first so that equalsAt stays in range. Two empty key sets compare
    // equal.
    if (otherKeys == null || otherKeys.snapshots.length != snapshots.length) {
      return false;
    }
    for (int i = 0; i < snapshots.length; ++i) {
      if (!equalsAt(otherKeys, i)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Compares individual component keys at given {@code position} for equality by content.
   */
  public boolean equalsAt(RouteSegmentKeys otherKeys, int position) {
    if (otherKeys == null) {
      return false;
    }
    return Objects.equals(components[position], otherKeys.components[position])
        && Objects.equals(snapshots[position], otherKeys.snapshots[position]);
  }

  public boolean isNonNullAt(int position) {
    return components[position] != null;
  }
}
