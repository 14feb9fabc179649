/*
 * Maps digest algorithm names to integers, boxed through IntegerBoxer, in a shared static table
 * that is filled once at class load. It also offers a null-safe array length check.
 */
package unnamed;

import java.util.Hashtable;

public class DigestLengths {
  public static final Hashtable lengthsByAlgorithm = new Hashtable();

  static {
    lengthsByAlgorithm.put("SHA-1", IntegerBoxer.boxInt(128));
    lengthsByAlgorithm.put("SHA-224", IntegerBoxer.boxInt(192));
    lengthsByAlgorithm.put("SHA-256", IntegerBoxer.boxInt(256));
    lengthsByAlgorithm.put("SHA-384", IntegerBoxer.boxInt(256));
    lengthsByAlgorithm.put("SHA-512", IntegerBoxer.boxInt(256));
    lengthsByAlgorithm.put("SHA-512/224", IntegerBoxer.boxInt(192));
    lengthsByAlgorithm.put("SHA-512/256", IntegerBoxer.boxInt(256));
  }

  public static boolean hasLengthAbove(byte[] input, int requiredLength) {
    // The comparison is strict: a null array is rejected, and so is an array whose length equals
    // requiredLength.
    return input != null && input.length > requiredLength;
  }
}
