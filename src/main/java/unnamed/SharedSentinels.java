/*
 * Shares one immutable single-element list holding a unique anonymous object, plus an empty Marker
 * interface.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface SharedSentinels {
    ImmutableList<Object> sentinelCache = ImmutableList.of(new Object() {});

  public interface Marker {
  }
}
