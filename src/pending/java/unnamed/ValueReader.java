/*
 * Interface for reading primitives, strings, nulls and structured values from an input. read takes
 * a Deserializer, and the nested Readers.read hands the reader to that deserializer and returns
 * what it produces.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface ValueReader {

    public Decoder beginStruct(TypeDescriptor schema);

    public boolean isNextNull();

    public Void readNull();

    public int readInt();

    public long readLong();

    public String readString();

    public boolean readBoolean();

    public float readFloat();

    public double readDouble();

    public char readChar();

    public byte readByte();

    public short readShort();


    public <T> T read(Deserializer<? extends T> deserializer);

    public static final class Readers {

        public static <T> T read(ValueReader reader, Deserializer<? extends T> deserializer) {
            Intrinsics.checkNotNullParameter(deserializer, "deserializer");
            return deserializer.deserialize(reader);
        }
    }

    public ValueReader withSchema(TypeDescriptor schema);

}
