/*
 * Fills every slot of a short array with 1024.
 */
package unnamed;

import java.util.Arrays;

public abstract class ShortArrays {

  public static final void fillWithDefaults(short[] array) {
    Arrays.fill(array, (short) 1024);
  }
}
