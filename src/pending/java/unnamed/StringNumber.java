/*
 * A Number that keeps its original text and parses it again on every conversion. Equality and
 * hashing use the exact text, so "1" and "1.0" are different values. Java serialization writes a
 * BigDecimal in its place, and readObject refuses to rebuild this class directly.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.math.BigDecimal;

public final class StringNumber extends Number {

    public final String text;

    public StringNumber(String text) {
        this.text = text;
    }

    @Override
    public double doubleValue() {
        // Parses on each call, so text that is not numeric throws NumberFormatException here and
        // in floatValue.
        return Double.parseDouble(text);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        return that instanceof StringNumber && text.equals(((StringNumber) that).text);
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(text);
    }

    public final BigDecimal toBigDecimal() {
        return BigDecimals.parse(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    /**
     * Tries int, then long cut down to its low 32 bits, then BigDecimal. For example "4294967297"
     * fails as an int, parses as a long and yields 1.
     */
    @Override
    public int intValue() {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
        }
        try {
            long longValue = Long.parseLong(text);
            return (int)longValue;
        } catch (NumberFormatException e) {
        }
        return toBigDecimal().intValue();
    }

    /**
     * A long parse comes first. Otherwise BigDecimal.longValue is used, which drops any fractional
     * part.
     */
    @Override
    public long longValue() {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
        }
        return toBigDecimal().longValue();
    }

    // Deserialization is rejected; the serialized form is replaced by a BigDecimal.
    private void readObject(ObjectInputStream objectInputStream) throws IOException {
        throw new InvalidObjectException("Deserialization is unsupported");
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Because the stream holds a BigDecimal, reading a stream written here yields a BigDecimal and
     * never reaches readObject.
     */
    private Object writeReplace() throws ObjectStreamException {
        return toBigDecimal();
    }
}
