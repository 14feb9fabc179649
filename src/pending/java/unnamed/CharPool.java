/*
 * A shared instance that takes 128-char buffers from the CharArrayPool base; release null-checks
 * the array and then passes it to recycle.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Shared pool handing out 128-char buffers. */
public final class CharPool extends CharArrayPool {

  public static final CharPool instance = new CharPool();

  public final char[] acquire() {
    return super.acquire(128);
  }

  public final void release(char[] array) {
    Intrinsics.checkNotNull(array, "array");
    recycle(array);
  }
}
