package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

/**
 * A primitive value holding either a Boolean, a Number or a String.
 */
public final class DataPrimitive extends DataElement{
    /**
     * The constructors only admit a non-null Boolean, Number or String.
     */
    public final Object value;


    /**
     * Create a primitive containing a boolean value.
     *
     * @param bool the value to create the primitive with.
     */
    public DataPrimitive(Boolean bool) {
        value = Objects.requireNonNull(bool);
    }

    /**
     * Create a primitive containing a Number value.
     *
     * @param number the value to create the primitive with.
     */
    public DataPrimitive(Number number) {
        value = Objects.requireNonNull(number);
    }

    /**
     * Create a primitive containing a String value.
     *
     * @param string the value to create the primitive with.
     */
    public DataPrimitive(String string) {
        value = Objects.requireNonNull(string);
    }

    /**
     * Check whether this primitive holds an integral number type
     * ({@link BigInteger}, {@link Long}, {@link Integer}, {@link Short} or {@link Byte}).
     *
     * @param primitive the primitive to check
     * @return true if the primitive has an integral value, false otherwise
     */
    public static boolean isIntegral(DataPrimitive primitive) {
        // BigDecimal, Double, Float and any other Number subclass count as non-integral.
        if (!(primitive.value instanceof Number)) {
            return false;
        }

        Number number = (Number) primitive.value;

        if (number instanceof BigInteger || number instanceof Long
                || number instanceof Integer || number instanceof Short
                || number instanceof Byte) {
            return true;
        }

        return false;
    }

    /**
     * returns this element as a boolean value.
     *
     * @return the Boolean value itself, otherwise whether its string
     *     representation is equal to "true" ignoring case.
     */
    @Override
    public boolean booleanValue() {
        if (isBoolean()) {
            return (Boolean) value;
        }
        // Check to see if the value as a String is "true" in any case.
        return Boolean.parseBoolean(stringValue());
    }

    /**
     * returns this element as a {@link BigDecimal}.
     *
     * @return this element as a {@link BigDecimal}.
     *
     * @see #numberValue()
     * @see #bigIntegerValue()
     */
    public BigDecimal bigDecimalValue() {
        return value instanceof BigDecimal ? (BigDecimal) value
                : NumberParser.parseBigDecimal(stringValue());
    }

    /**
     * returns this element as a {@link BigInteger}.
     *
     * @return this element as a {@link BigInteger}.
     *
     * @see #numberValue()
     * @see #bigDecimalValue()
     */
    public BigInteger bigIntegerValue() {
        if (value instanceof BigInteger) {
            return (BigInteger) value;
        }
        // Integral types below BigInteger convert exactly through long. Anything else goes through
        // its string form.
        return isIntegral(this) ? BigInteger.valueOf(numberValue().longValue())
                : NumberParser.parseBigInteger(stringValue());
    }

    /**
     * returns this element as a double.
     *
     * @return this element as a primitive double.
     */
    public double doubleValue() {
        return isNumber() ? numberValue().doubleValue() : Double.parseDouble(stringValue());
    }

    /**
     * returns this element as an int.
     *
     * @return this element as a primitive int.
     */
    public int intValue() {
        // Numbers are narrowed as a Java cast, so Long 4294967301 becomes 5. Strings must be plain
        // integers: "1.5" throws NumberFormatException, as does a Boolean's "true".
        return isNumber() ? numberValue().intValue() : Integer.parseInt(stringValue());
    }

    /**
     * returns this element as a long.
     *
     * @return this element as a primitive long.
     */
    public long longValue() {
        if (isNumber()) {
            return numberValue().longValue();
        } else {
            return Long.parseLong(stringValue());
        }
    }

    @Override
    public String stringValue() {
        if (value instanceof String) {
            return (String) value;
        }
        if (isNumber()) {
            return numberValue().toString();
        }
        if (isBoolean()) {
            return ((Boolean) value).toString();
        }
        // Failed to convert value to String
        throw new AssertionError("Unexpected value type: " + value.getClass());
    }

    public Number numberValue() {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (!(value instanceof String)) {
            throw new UnsupportedOperationException("Primitive is neither a number nor a string");
        }
        // A string is wrapped without being parsed here. A Boolean throws instead.
        return new StringNumber((String) value);
    }

    /**
     * returns true if this element is a String.
     *
     * @return true if this element is a String.
     */
    public boolean isString() {
        return value instanceof String;
    }

    /**
     * returns true if this element is a Java number.
     *
     * @return true if this element is a Java number, false otherwise.
     */
    public boolean isNumber() {
        return value instanceof Number;
    }

    /**
     * returns true if this element is a Java boolean.
     *
     * @return true if this element is a Java boolean, false otherwise.
     */
    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }
        final DataPrimitive other = (DataPrimitive) obj;
        if (value == null) {
            return other.value == null;
        }
        // Special handling for integral types
        if (isIntegral(this) && isIntegral(other)) {
            // Integral values are the same if `long` value is equal and `BigInteger` value is equal
            // Otherwise they are only the same if the `BigInteger` value is equal
            if (this.value instanceof BigInteger || other.value instanceof BigInteger) {
                return bigIntegerValue().equals(other.bigIntegerValue());
            }
            return this.numberValue().longValue() == other.numberValue().longValue();
        }
        if (value instanceof Number && other.value instanceof Number) {
            // Mixed number types are compared by their double value
            if (value instanceof BigDecimal && other.value instanceof BigDecimal) {
                // Use compareTo method for BigDecimal because `equals` also considers the
                // scale and therefore would not consider `0` and `0.0` as being the same here
                return this.bigDecimalValue().compareTo(other.bigDecimalValue()) == 0;
            }
            // Mixed numbers compare as doubles. Integer 1 equals Double 1.0, and NaN is made equal
            // to NaN.
            final double a = numberValue().doubleValue();
            final double b = other.numberValue().doubleValue();
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        // Integral values hash their long value, so Integer 1 and Long 1L both hash to 1, matching
        // equals.
        if (isIntegral(this)) {
            long value = numberValue().longValue();
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            long value = Double.doubleToLongBits(numberValue().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }
}
