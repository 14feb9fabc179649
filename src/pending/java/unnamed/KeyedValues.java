/*
 * Pairs a Key with a raw Map; both references are stored as passed, not copied.
 */
package unnamed;

import java.util.Map;

public final class KeyedValues implements EmptyMarker14 {
  public final Key key;
  public final Map values;

  public KeyedValues(Key key, Map values) {
    this.key = key;
    this.values = values;
  }
}
