/*
 * Synchronized pool of char arrays. release keeps an array only while the pooled total length
 * stays below JsonPoolSize.getPoolSize(), and acquire reuses the most recently released array or
 * allocates a new one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class CharArrayPool {

  public final ScreenList<char[]> pool = new ScreenList<>();
  public int currentSize;

  public final void release(char[] array) {
    Intrinsics.checkNotNullParameter(array, "array");

    synchronized (this) {
      if (currentSize + array.length < JsonPoolSize.getPoolSize()) {
        currentSize += array.length;
        pool.addLast(array);
      }
      Unit unit = Unit.INSTANCE;
    }
  }

  public final char[] acquire(int size) {
    char[] acquired = null;
    synchronized (this) {
      char[] polled = pool.pollLast();
      if (polled != null) {
        acquired = (char[]) polled;
        currentSize -= acquired.length;
      } else {
        acquired = null;
      }
    }

    char[] result = null;
    if (acquired != null) {
      result = (char[]) acquired;
    }
    // A reused array can have any length; size is used only when a new array is allocated.
    return result == null ? new char[size] : result;
  }
}
