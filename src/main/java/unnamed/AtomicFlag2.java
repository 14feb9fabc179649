/*
 * Boolean flag kept in one AtomicBoolean, so set, clear and isSet see each other's writes across
 * threads; it starts cleared.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag2 {

  public final AtomicBoolean flag = new AtomicBoolean(false);

  public final boolean isSet() {
    return flag.get();
  }

  public final void clear() {
    flag.set(false);
  }

  public final void set() {
    flag.set(true);
  }
}
