/*
 * Holds a double that threads can read and replace atomically by storing its raw IEEE 754 bit
 * pattern in an AtomicLong and converting it back on every read. Each Number conversion reads the
 * current value once and narrows it with a plain Java cast. The AtomicLong is transient, so custom
 * serialization writes the value as a plain double and rebuilds the holder when it is read back.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public class AtomicDouble extends Number implements Serializable {
    public transient AtomicLong bits;

    public AtomicDouble(double initialValue) {
        this.bits = new AtomicLong(Double.doubleToRawLongBits(initialValue));
    }

    /**
     * The AtomicLong must be created before setValue runs, because default deserialization leaves
     * the transient field null.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.bits = new AtomicLong();
        setValue(objectInputStream.readDouble());
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeDouble(getValue());
    }

    public final double getValue() {
        return Double.longBitsToDouble(this.bits.get());
    }

    public final void setValue(double value) {
        this.bits.set(Double.doubleToRawLongBits(value));
    }

    @Override // java.lang.Number, java.lang.Object
    public String toString() {
        return Double.toString(getValue());
    }

    @Override // java.lang.Number
    public int intValue() {
        return (int) getValue();
    }

    @Override // java.lang.Number
    public long longValue() {
        return (long) getValue();
    }

    @Override // java.lang.Number
    public float floatValue() {
        return (float) getValue();
    }

    @Override // java.lang.Number
    public double doubleValue() {
        return getValue();
    }
}
