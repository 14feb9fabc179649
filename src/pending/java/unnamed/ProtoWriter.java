/*
 * Writes raw bytes, length-prefixed fields and a variable-length integer to an output stream.
 * writeVarint32 writes a value below 128 as one byte; a larger value becomes a header byte
 * followed by its significant bytes. varintSize returns the matching byte count. computeFieldSize
 * adds that count to the payload length and an optional tag byte.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ProtoWriter {

	public OutputStream protoOut;

	public ProtoWriter(OutputStream out) {
		protoOut = out;
	}

	// Number of bytes writeVarint32 writes for the given value.
	public static int varintSize(int value) {
		if (value < 128) {
			return 1;
		}
		// Counts the header byte plus one byte per significant byte: 300 has two value bytes, so
		// the result is 3. Negative values count as 1, matching the single-byte branch of
		// writeVarint32.
		int length = 2;
		while (true) {
			value >>>= 8;
			if (value == 0) {
				return length;
			}
			length++;
		}
	}


	public static ProtoWriter of(OutputStream outputStream) {
		return new ProtoWriter(outputStream);
	}

	public static int computeFieldSize(boolean includeTag, int length) {
		// Gives the total bytes that writeBytesField writes for an array of the given length.
		return ((includeTag ? 1 : 0) + varintSize(length)) + length;
	}

	/**
	 * Writes only the low eight bits of field, as OutputStream.write does.
	 */
	public final void writeIntIf(boolean write, int field) throws IOException {
		if (write) {
			writeRawByte(field);
		}
	}

	public final void writeRawByte(int value) throws IOException {
		protoOut.write(value);
	}

	public void flush() throws IOException {
	}

	public final void writeLengthDelimitedBytes(boolean fieldIdentifier, int length, byte[] value, int valueLength, int prefixLength, byte prefix) throws IOException {
		writeIntIf(fieldIdentifier, length);
		// The written length covers prefixLength bytes of value, starting at offset valueLength,
		// plus the single trailing byte, hence the +1.
		writeVarint32(prefixLength + 1);
		writeRawBytes(value, valueLength, prefixLength);
		writeRawByte(prefix);
	}

	public OutputVisitor newSizedStream() {
		return new OutputVisitor(this.protoOut);
	}

	public final void writeRawBytes(byte[] value, int offset, int length)
			throws IOException {
		protoOut.write(value, offset, length);
	}

	public final void writeVarint32(int value) throws IOException {
		if (value < 128) {
			writeRawByte(value);
			return;
		}
		int bytesOut = 5;
		byte[] buffer = new byte[5];
		while (true) {
			int position = bytesOut - 1;
			// Fills the buffer from the end, so the value bytes come out most significant first.
			buffer[position] = (byte) value;
			value >>>= 8;
			if (value == 0) {
				// Steps back past the header slot. For 300, position 3 gives header index 2,
				// header byte 0x82, and writes 0x82, 1, 44.
				bytesOut -= 2;
				// the header byte holds the number of value bytes that follow, with the high bit set
				buffer[bytesOut] = (byte) (5 - position | 0x80);
				writeRawBytes(buffer, bytesOut, 6 - position);
				return;
			}
			bytesOut = position;
		}
	}

	public void accept(IdentifiedNode leaf, boolean forceWrite) throws IOException {
		leaf.writeWith(this, forceWrite);

	}

	/**
	 * Writes the optional tag byte, then the array length, then the whole array.
	 */
	public final void writeBytesField(boolean fieldIdentifier, int length, byte[] value) throws IOException {
		writeIntIf(fieldIdentifier, length);
		writeVarint32(value.length);
		writeRawBytes(value, 0, value.length);
	}

}
