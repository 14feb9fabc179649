/*
 * Reads a gzip stream from another Source2 and yields the inflated bytes. read steps through a
 * state byte. State 0 parses the header. State 1 inflates through InflaterSource and feeds each
 * output byte to the CRC32. State 2 checks the trailer against that CRC and the inflater's byte
 * count, and state 3 returns -1 from then on. readHeader also uses the CRC for the optional header
 * checksum and resets it before the body.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import kotlin.jvm.internal.Intrinsics;

public final class GzipSource implements Source2 {

	/**
	 * 0 means the header is pending, 1 inflating, 2 the trailer pending, and 3 finished.
	 */
	public byte state;
	public final InflaterSource inflaterSource;
	public final CRC32 crc;
	public final Inflater inflater;
	public final BufferedSource2 source;

	public GzipSource(Source2 source) {
		Intrinsics.checkNotNullParameter(source, "source");
		this.source = new BufferedSource2(source);
		// nowrap mode makes the Inflater read raw deflate data, because this class parses the gzip
		// header and trailer itself.
		this.inflater = new Inflater(true);
		this.inflaterSource = new InflaterSource(this.source, this.inflater);
		this.crc = new CRC32();
	}

	@Override
	public long read(Buffer2 sink, long byteCount) throws IOException {
		Intrinsics.checkNotNullParameter(sink, "sink");


		if (byteCount < 0L) {
			String nibble = "byteCount < 0: " + byteCount;
			throw new IllegalArgumentException(nibble.toString());
		}

		// A zero request returns before the header is read.
		if (byteCount == 0L) {
			return 0L;
		}

		if (state == 0) {
			readHeader();
			state = 1;
		}

		if (state == 1) {
			// New bytes are appended after oldSize, so only they are added to the CRC.
			long oldSize = sink.size();
			long read = inflaterSource.read(sink, byteCount);

			if (read != -1L) {
				updateCrc(sink, oldSize, read);
				return read;
			}

			// -1 means the deflate stream has ended. The method then falls through and reads the
			// trailer in this same call.
			state = 2;
		}

		if (state == 2) {
			readFooter();
			state = 3;

			// Any bytes left after the trailer cause an error.
			if (!source.exhausted()) {
				throw new IOException("gzip finished without exhausting source");
			}
		}

		return -1;
	}

	/**
	 * Adds byteCount bytes, starting offset bytes into buffer, to the CRC. It walks the buffer's
	 * linked segments, each readable from pos to limit. Example: segments hold 5 and 8 readable
	 * bytes and offset is 7. The first loop moves to the second segment with offset 2, and the
	 * second loop hashes from pos + 2 onward.
	 */
	public final void updateCrc(Buffer2 buffer, long offset, long byteCount) {
		Key segment = buffer.head;
		Intrinsics.checkNotNull(segment);

		// skip the segments that lie before the offset
		while (true) {
			int segmentLimit = segment.limit;
			int segmentPos = segment.pos;

			if (offset < segmentLimit - segmentPos) {
				break;
			}

			offset -= (segmentLimit - segmentPos);
			segment = segment.next;
			Intrinsics.checkNotNull(segment);
		}

		// offset applies only in the first segment; every later segment is read from pos.
		for (; byteCount > 0L; offset = 0L) {
			int pos = (int)(segment.pos + offset);
			int len = (int)Math.min(segment.limit - pos, byteCount);
			crc.update(segment.data, pos, len);
			byteCount -= len;
			segment = segment.next;
			Intrinsics.checkNotNull(segment);
		}
	}

	@Override
	public void close() throws IOException {
		inflaterSource.close();
	}

	/**
	 * When the values differ, throws an IOException that names the field and shows both values as
	 * 8 hex digits.
	 */
	public final void checkValue(String name, int expected, int actual) throws IOException {
		if (actual != expected) {
			StringBuilder _actual = new StringBuilder();
			_actual.append(name);
			_actual.append(": actual 0x");
			_actual.append(ProgressDragButton.padStart(AppComponent2.toHexString(actual), 8, '0'));
			_actual.append(" != expected 0x");
			_actual.append(ProgressDragButton.padStart(AppComponent2.toHexString(expected), 8, '0'));
			throw new IOException(_actual.toString());
		}
	}

	public final void readHeader() throws IOException {
		// The fixed 10-byte header must be buffered. The flags byte at index 3 is read without
		// consuming it.
		source.require(10L);
		byte flags = source.buffer.getByte(3L);
		// FHCRC: the header carries its own checksum
		boolean fhcrc = ((flags >> 1) & 1) == 1;

		if (fhcrc) {
			// The header is hashed while it is still in the buffer at offset 0, before it is
			// consumed.
			updateCrc(source.buffer, 0L, 10L);
		}

		int id1id2 = 8075;
		checkValue("ID1ID2", id1id2, source.readShort());
		// Skips the 8 fixed header bytes that follow the two ID bytes.
		source.skip(8L);

		// FEXTRA
		if (((flags >> 2) & 1) == 1) {
			source.require(2L);
			if (fhcrc) {
				updateCrc(source.buffer, 0L, 2L);
			}

			// The extra-field length is little-endian, and the mask keeps it unsigned.
			long xlen = source.buffer.readShortLe() & 0xFFFF;
			source.require(xlen);

			if (fhcrc) {
				updateCrc(source.buffer, 0L, xlen);
			}

			source.skip(xlen);
		}

		// FNAME
		if (((flags >> 3) & 1) == 1) {
			// The name is zero-terminated, and the terminator is hashed and skipped along with it.
			long index = source.indexOf((byte) 0);

			if (index == -1L) {
				throw new EOFException();
			}

			if (fhcrc) {
				updateCrc(source.buffer, 0L, index + 1L);
			}

			source.skip(index + 1L);
		}

		// FCOMMENT
		if (((flags >> 4) & 1) == 1) {
			// The comment is zero-terminated in the same way as the name.
			long index = source.indexOf((byte) 0);

			if (index == -1L) {
				throw new EOFException();
			}

			if (fhcrc) {
				updateCrc(source.buffer, 0L, index + 1L);
			}

			source.skip(index + 1L);
		}

		if (fhcrc) {
			// Only the low 16 bits of the CRC32 are compared. The reset lets the body checksum
			// start from zero.
			checkValue("FHCRC", source.readShortLe(), (short) (int) crc.getValue());
			crc.reset();
		}
	}

	public final void readFooter() throws IOException {
		// The trailer holds the CRC32 of the inflated data and then its size. The size is compared
		// against getBytesWritten cut to 32 bits.
		checkValue("CRC", source.readIntLe(), (int) crc.getValue());
		checkValue("ISIZE", source.readIntLe(), (int) inflater.getBytesWritten());
	}

	@Override
	public Timeout timeout() {
		return source.timeout();
	}
}
