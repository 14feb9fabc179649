/*
 * Parses a mono RIFF WAVE section that lies in the byte range offset to offset plus length of a
 * RandomAccessFile. The constructor checks that range, then parseHeader reads the RIFF and WAVE
 * tags and walks the chunks to find "fmt " and "data". It fills the format fields inherited from
 * AudioClip and records where the sample bytes start in dataStart. close later seeks to dataStart
 * and reads that many sample bytes into the inherited data array, so it depends on parseHeader
 * having run first.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WaveDataSource extends AudioClip {

	/**
	 * RandomAccessFile to read data from.
	 */
	public final RandomAccessFile file;
	/**
	 * Parent RIFF WAVE offset.
	 */
	public final long offset;
	/**
	 * Parent RIFF WAVE file length.
	 */
	public final long length2;
	/**
	 * Data offset.
	 */
	public long dataStart;

	/**
	 * @param randomAccessFile
	 *            RandomAccessFile to read data from.
	 * @param offset
	 *            Offset of the section of RIFF WAVE to be read.
	 * @param length
	 *            Length of the section of RIFF WAVE.
	 * @throws IOException
	 *             If the data is invalid.
	 */
	public WaveDataSource(RandomAccessFile randomAccessFile, long offset, long length) throws IOException {
		if (randomAccessFile == null) {
			throw new NullPointerException("RandomAccessFile is null");
		}

		this.file = randomAccessFile;

		// The offset must lie in 0 to file length inclusive, so an offset equal to the file length
		// is accepted.
		if (randomAccessFile.length() < offset || offset < 0) {
			throw new IllegalArgumentException(
					"offset " + offset + " is invalid for file length " + randomAccessFile.length());
		}

		// For a 100-byte file at offset 20, a length of 80 passes and 81 throws.
		if (randomAccessFile.length() < offset + length || length < 0) {
			throw new IllegalArgumentException(
					"data length " + length + " is invalid for file length " + randomAccessFile.length() + " at offset "
							+ offset);
		}

		this.offset = offset;
		this.length2 = length;

		// Runs last because parsing reads offset and length2, which are assigned just above.
		this.parseHeader();
	}

	@Override
	public void close() throws IOException {
		if (this.file != null) {
			this.file.seek(this.dataStart);
			// Reads exactly the data chunk's declared size, which parseHeader stored in length,
			// starting at the absolute position dataStart; readFully throws EOFException if fewer
			// bytes remain.
			this.data = new byte[this.length];
			this.file.readFully(this.data);
		}
	}

	/**
	 * Parses parent RIFF WAVE file header.
	 * 
	 * @throws IOException
	 *             In case of invalid RIFF data.
	 */
	public final void parseHeader() throws IOException {
		if (this.file == null) {
			return;
		}

		// buffer holds 4-byte chunk ids and intBuffer decodes 32-bit little-endian sizes. Reads
		// fill intBuffer's backing array directly, so getInt reads from position 0 and rewind
		// resets the position for the next value.
		final byte buffer[] = new byte[4];
		final ByteBuffer intBuffer = ByteBuffer.allocate(4);
		intBuffer.order(ByteOrder.LITTLE_ENDIAN);

		this.file.seek(this.offset);

		// check if it is a RIFF wave file
		this.file.readFully(buffer);

		if (!"RIFF".equals(new String(buffer))) {
			throw new IOException("Given data is not an RIFF wave file; offset=" + this.offset);
		}

		this.file.readFully(intBuffer.array());
		// The RIFF size field is read and discarded; the caller's length2 bounds the scan instead.
		intBuffer.getInt();
		((Buffer) intBuffer).rewind();

		// check if it is a wave file
		this.file.readFully(buffer);

		if (!"WAVE".equals(new String(buffer))) {
			throw new IOException("Given data is not an wave file; offset=" + this.offset);
		}

		// find the header of the audio format chunk
		boolean found = false;
		String chunkName;
		int size = 0;

		// Each chunk that is not "fmt " has its id and size read and its body skipped. For a
		// "LIST" chunk of size 26 at region position 12, pos becomes 20, 26 is compared with
		// length2 minus 20, and the next id is read at 46.
		while (!found && this.file.getFilePointer() < this.offset + this.length2) {
			this.file.readFully(buffer);
			chunkName = new String(buffer);

			// The loop exits with the file pointer just after the "fmt " id, so its size is read
			// next.
			if ("fmt ".equals(chunkName)) {
				found = true;
			} else {

				this.file.readFully(intBuffer.array());
				size = intBuffer.getInt();
				final long pos = this.file.getFilePointer() - this.offset;
				if (size > this.length2 - pos) {
					throw new IOException("Error: section \"" + chunkName + "\" declared size is greater than rest of "
							+ "file data " + size + " > " + (this.length2 - pos) + "; offset=" + this.offset);
				}

				((Buffer) intBuffer).rewind();

				this.file.skipBytes(size);
			}
		}

		if (!found) {
			throw new IOException("Given data does not contain \"fmt \" section; offset="
					+ this.offset);
		}

		// read audio format info
		this.file.readFully(intBuffer.array());
		size = intBuffer.getInt();
		((Buffer) intBuffer).rewind();

		final long fmtPos = this.file.getFilePointer() - this.offset;
		// A negative size would also make ByteBuffer.allocate throw, so it is rejected here with a
		// clearer message.
		if (size < 0 || size > this.length2 - fmtPos) {
			throw new IOException("Error: section \"fmt \" declared size " + size + " is invalid for rest of "
					+ "file data " + (this.length2 - fmtPos) + "; offset=" + this.offset);
		}

		final ByteBuffer dataBuffer = ByteBuffer.allocate(size);
		dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
		// The whole fmt body is read, so extension bytes beyond the 16 standard ones are consumed
		// and the pointer lands on the next chunk. A body shorter than 16 bytes makes the get
		// calls below throw BufferUnderflowException.
		this.file.readFully(dataBuffer.array());

		this.format = dataBuffer.getShort();
		this.channels = dataBuffer.getShort();

		// Only values of 1 or less pass, so a channel count of 0 is not rejected.
		if (this.channels > 1) {
			throw new IOException("Unsupported channels: " + this.channels);
		}

		this.sampleRate = dataBuffer.getInt();
		this.bytesPerSecond = dataBuffer.getInt();
		// position receives the 16-bit field after the byte rate, which the WAVE format defines as
		// block alignment.
		this.position = dataBuffer.getShort();
		this.bitsPerSample = dataBuffer.getShort();

		// find the start and length of the data chunk
		found = false;

		// This second scan starts after the fmt body, so a data chunk placed before "fmt " is
		// never found.
		while (!found && this.file.getFilePointer() < this.offset + this.length2) {
			this.file.readFully(buffer);
			chunkName = new String(buffer);

			if ("data".equals(chunkName)) {
				found = true;
			} else {
				this.file.readFully(intBuffer.array());
				size = intBuffer.getInt();
				final long pos = this.file.getFilePointer() - this.offset;
				if (size > this.length2 - pos) {
					throw new IOException("Error: section \"" + chunkName + "\" declared size " + "is greater than "
							+ "rest of file data " + size + " > " + (this.length2 - pos) + "; offset=" + this.offset);
				}

				((Buffer) intBuffer).rewind();

				this.file.skipBytes(size);
			}
		}

		if (!found) {
			throw new IOException("Given data does not contain audio data; offset="
					+ this.offset);
		}

		this.file.readFully(intBuffer.array());
		// The declared data size goes into the inherited length and is checked below against the
		// bytes left in the region.
		this.length = intBuffer.getInt();
		((Buffer) intBuffer).rewind();

		final long dataPos = this.file.getFilePointer() - this.offset;
		if (this.length < 0 || this.length > this.length2 - dataPos) {
			throw new IOException("Error: section \"data\" declared size " + this.length + " is invalid for rest of "
					+ "file data " + (this.length2 - dataPos) + "; offset=" + this.offset);
		}

		// This is an absolute file position, not relative to offset, which is how close seeks to
		// it.
		this.dataStart = this.file.getFilePointer();
	}
}
