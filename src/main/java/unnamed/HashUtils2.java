/*
 * Hash helpers for a power-of-two table: hashOf turns any object, null included, into a smeared
 * int, and tableSize picks a power-of-two bucket count from an expected size and load factor.
 */
package unnamed;

public final class HashUtils2 {
    public HashUtils2() {
    }

    // Scrambles the bits of a hash code so that close values spread over the table.
    public static int smearHash(int hash) {
        // The product is taken as a long, but the later int cast keeps only its low 32 bits, so
        // the result matches plain int multiplication.
        long multPowerTwo32Hash = (long) -862048943 * (long) hash;
        long rotatePowerTwo32LeftHash = Integer.rotateLeft((int) multPowerTwo32Hash, 15);
        return (int) (461845907L * rotatePowerTwo32LeftHash);
    }

    public static int hashOf(Object obj) {
        // Null hashes as 0, and smearHash(0) is 0, so hashOf(null) returns 0.
        int objHashCode = 0;
        if (obj != null) {
            objHashCode = obj.hashCode();
        }

        return smearHash(objHashCode);
    }

    // Power-of-two table size for the expected number of entries and load factor.
    public static int tableSize(int expectedSize, double loadFactor) {
        // Sizes below 2 are raised to 2. Example: expectedSize 12 with loadFactor 0.75 gives
        // highestOneBit 8, and 0.75 * 8 = 6; since 12 > 6 the size doubles to 16.
        int leastPowerOfTwoGreaterThanOrEqualTo16 = Math.max(expectedSize, 2);
        int highestPowerOfTwoLessThanOrEqualToLeastGreaterThanOrEqualTo16 = Integer.highestOneBit(leastPowerOfTwoGreaterThanOrEqualTo16);
        if (leastPowerOfTwoGreaterThanOrEqualTo16 > (int) (loadFactor * highestPowerOfTwoLessThanOrEqualToLeastGreaterThanOrEqualTo16)) {
            highestPowerOfTwoLessThanOrEqualToLeastGreaterThanOrEqualTo16 <<= 1;
            // Doubling 2^30 overflows to a negative int, so the result is capped at 2^30.
            return highestPowerOfTwoLessThanOrEqualToLeastGreaterThanOrEqualTo16 > 0 ? highestPowerOfTwoLessThanOrEqualToLeastGreaterThanOrEqualTo16 : 1073741824;
        } else {
            return highestPowerOfTwoLessThanOrEqualToLeastGreaterThanOrEqualTo16;
        }
    }
}
