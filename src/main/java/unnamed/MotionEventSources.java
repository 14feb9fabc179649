/*
 * Checks whether a MotionEvent's source bits include every bit of a given source mask, so a
 * two-bit mask needs both bits set.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventSources {
  public static boolean hasSource(MotionEvent event, int source) {
    return (event.getSource() & source) == source;
  }
}
