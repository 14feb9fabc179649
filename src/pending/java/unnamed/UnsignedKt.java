/*
 * Gives unsigned views of signed numbers: one method writes a long as unsigned text in a radix,
 * and two compare ints or longs as unsigned.
 */
package unnamed;

public final class UnsignedKt {
    public static final String toUnsignedString(long value, int radix) {
        if (value >= 0) {
            String text = Long.toString(value, CharacterUtils.validateRadix(radix));
            RuntimeChecks.checkNotNullExpressionValue(text, "toString(...)");
            return text;
        }
        // Divide as unsigned: halve first so the dividend is non-negative, then correct the remainder.
        long divisor = radix;
        long quotient = ((value >>> 1) / divisor) << 1;
        // Arithmetic wraps, so this is the true unsigned remainder, which is below twice the
        // divisor, and one correction suffices. For -1 in radix 10: quotient 1844674407370955160,
        // remainder 15, corrected to 5 and 1844674407370955161.
        long remainder = value - quotient * divisor;
        if (remainder >= divisor) {
            remainder -= divisor;
            quotient++;
        }
        StringBuilder sb = new StringBuilder();
        // The remainder is below the radix, so it adds exactly one digit. The quotient is positive
        // here, so it has no leading zero: -1 gives "18446744073709551615".
        String quotientText = Long.toString(quotient, CharacterUtils.validateRadix(radix));
        RuntimeChecks.checkNotNullExpressionValue(quotientText, "toString(...)");
        StringBuilder builder = sb.append(quotientText);
        String remainderText = Long.toString(remainder, CharacterUtils.validateRadix(radix));
        RuntimeChecks.checkNotNullExpressionValue(remainderText, "toString(...)");
        return builder.append(remainderText).toString();
    }

    public static final int compareUnsignedInt(int left, int right) {
        // Flipping the sign bit maps unsigned order onto signed order. For example, 0 becomes
        // MIN_VALUE and -1, the unsigned maximum, becomes MAX_VALUE.
        return RuntimeChecks.compare(left ^ Integer.MIN_VALUE, Integer.MIN_VALUE ^ right);
    }

    public static final int compareUnsignedLong(long left, long right) {
        return RuntimeChecks.compare(left ^ Long.MIN_VALUE, Long.MIN_VALUE ^ right);
    }
}
