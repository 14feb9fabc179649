package unnamed;

public final class PowerOfTwoUtil {

    /*
        Returns the smallest power of two that is not less than x
     */
    public static int nextPowerOfTwo(int x) {
        // Example: x = 5 gives 4, which has 29 leading zeros, so 1 << 3 = 8. For x = 1 the result
        // is 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }
}
