/*
 * Takes a key array from the source once, at construction, and answers count, index and per-key
 * lookups over it. Content queries are forwarded to the source together with the stored maps.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TimeIndex implements Eqs {

  public final Map<String, ihm> handlers;
  public final Map<String, String> labels;
  public final Ns source;
  public final Map<String, jTh> entries;
  public final long[] keys;

  public TimeIndex(Ns text,
      Map<String, jTh> entryMap,  Map<String, ihm> handlerMap,
      Map<String, String> labelMap) {

    this.source = text;
    this.handlers = handlerMap;
    this.labels = labelMap;
    // A null entry map becomes an empty map, and a non-null map is wrapped read-only.
    this.entries = entryMap != null ? Collections.unmodifiableMap(entryMap) : Collections.emptyMap();

    keys = text.import__2();
  }

  @Override
  public int extends__3() {
    return keys.length;
  }

  @Override
  public int gGv(long timeNs) {

    int index = eqf.extends__3(keys, timeNs, false, false);
    // An index equal to the key count is reported as -1.
    return index < keys.length ? index : -1;
  }

  @Override
  public List<tNp> hSp(long timeNs) {
    return source.volatile__3(timeNs, entries, handlers, labels);
  }

  @Override
  public long jnn(int index) {
    // An index outside the array throws ArrayIndexOutOfBoundsException.
    return keys[index];
  }
}
