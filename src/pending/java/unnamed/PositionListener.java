/*
 * Declares copy, emptiness, readiness and release calls, plus an accept call that can throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface PositionListener {
  PositionListener copy();

  boolean isEmpty();

  boolean accept(zCu input) throws IOException;

  void apply(PB reference);

  boolean isReady();

  void release();
}
