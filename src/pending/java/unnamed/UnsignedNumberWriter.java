/*
 * Writes byte, int, long and short values as unsigned decimal text instead of signed. Each method
 * converts the unwrapped value to an unsigned string, then sends it to writeText when
 * useAlternateSink is set and to writeString otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedNumberWriter extends ValueWriter {
    /**
     * Fixed at construction and checked on every write.
     */
    public final boolean useAlternateSink;

    public UnsignedNumberWriter(DataWriter dataWriter, boolean useAlternateSink) {
        super(dataWriter);
        Intrinsics.checkNotNullParameter(dataWriter, "writer");
        this.useAlternateSink = useAlternateSink;
    }

    @Override
    public void writeByte(byte b) {
        boolean alternate = this.useAlternateSink;
        String unsignedString = ByteValue.toUnsignedString(ByteValue.unwrap(b));
        if (alternate) {
            writeText(unsignedString);
        } else {
            writeString(unsignedString);
        }
    }

    @Override
    public void writeInt(int i) {
        boolean alternate = this.useAlternateSink;
        // Integer.toUnsignedString reads the sign bit as part of the magnitude, so an unwrapped -1
        // prints as 4294967295.
        String unsignedString = Integer.toUnsignedString(IntValue.unwrap(i));
        if (alternate) {
            writeText(unsignedString);
        } else {
            writeString(unsignedString);
        }
    }

    @Override
    public void writeLong(long j) {
        boolean alternate = this.useAlternateSink;
        // Long.toUnsignedString likewise prints an unwrapped -1 as 18446744073709551615.
        String unsignedString = Long.toUnsignedString(LongValue.unwrap(j));
        if (alternate) {
            writeText(unsignedString);
        } else {
            writeString(unsignedString);
        }
    }

    @Override
    public void writeShort(short s) {
        boolean alternate = this.useAlternateSink;
        String unsignedString = ShortValue.toUnsignedString(ShortValue.unwrap(s));
        if (alternate) {
            writeText(unsignedString);
        } else {
            writeString(unsignedString);
        }
    }
}
