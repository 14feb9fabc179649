package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * Wraps Opus packets into Ogg pages.
 */
public final class OggOpusWriter {
  public ByteBuffer outputBuffer;
  public int granulePosition;
  /**
   * Starts at 2 and rises by one per data page; the value 2 marks the first page, which also
   * carries the identification and comment headers.
   */
  public int pageSequence;

  public OggOpusWriter() {
    outputBuffer = AudioProcessor.EMPTY_BUFFER;
    granulePosition = 0;
    pageSequence = 2;
  }

  public void reset() {
    outputBuffer = AudioProcessor.EMPTY_BUFFER;
    granulePosition = 0;
    pageSequence = 2;
  }

  public void encode(DecoderInputBuffer samplesBuffer, List<byte[]> headers) {

    Preconditions3.requireNonNull(samplesBuffer.data);

    if (samplesBuffer.data.limit() - samplesBuffer.data.position() == 0) {
      return;
    }

    byte[] idHeader = null;
    // A caller-supplied identification header is used only on the first page and only when the
    // list holds one or three entries; otherwise IDENTIFICATION_HEADER is written.
    if (pageSequence == 2 && (headers.size() == 1 || headers.size() == 3)) {
      idHeader = headers.get(0);
    }

    outputBuffer = packetize(samplesBuffer.data, idHeader);
    // The page replaces the input in place: the buffer is cleared, grown to fit, filled from
    // outputBuffer and flipped for reading.
    samplesBuffer.clear();
    samplesBuffer.ensureSpaceForWrite(outputBuffer.remaining());
    samplesBuffer.data.put(outputBuffer);
    samplesBuffer.flip();
  }

  /**
   * The offset of the checksum field in a page header, 4 + 1 + 1 + 8 + 4 + 4 = 22 bytes, which
   * matches the fields that writePageHeader writes.
   */
  private static final byte CHECKSUM_INDEX = 22;

  public static final byte[] IDENTIFICATION_HEADER =
      new byte[] {
        79, 103, 103, 83, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 28, -43, -59, -9, 1,
        19, 79, 112, 117, 115, 72, 101, 97, 100, 1, 2, 56, 1, -128, -69, 0, 0, 0, 0, 0
      };

  public static final byte[] COMMENT_HEADER =
      new byte[] {
        79, 103, 103, 83, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 11, -103, 87, 83, 1,
        16, 79, 112, 117, 115, 84, 97, 103, 115, 0, 0, 0, 0, 0, 0, 0, 0
      };

  public final ByteBuffer packetize(ByteBuffer buffer, byte[] idHeader) {
    int start = buffer.position();
    int limit = buffer.limit();
    int bufferSize = limit - start;
    // Each lacing value is at most 255. For example, 300 bytes give 555 / 255 = 2 segments of 255
    // and 45, so the page is 27 + 2 + 300 = 329 bytes; exactly 255 bytes also gives 2 segments,
    // the last being 0.
    int numSegments = (bufferSize + 255) / 255;
    int pageSize = 27 + numSegments + bufferSize;
    int idSize = 0;

    if (pageSequence == 2) {
      // A caller's header gets its own page of 27 header bytes, one lacing byte and the header
      // itself, hence 28 plus its length.
      int idHeaderSize = idHeader != null ? 28 + idHeader.length : IDENTIFICATION_HEADER.length;
      pageSize += idHeaderSize + COMMENT_HEADER.length;
      idSize = idHeaderSize;
    }

    ByteBuffer packet = ensureBufferCapacity(pageSize);

    if (pageSequence == 2) {

      if (idHeader != null) {
        writeIdPage(packet, idHeader);
      } else {
        packet.put(IDENTIFICATION_HEADER);
      }

      packet.put(COMMENT_HEADER);
    }

    int sampleCount = OpusPacketParser.size(buffer);

    granulePosition += sampleCount;

    // The post-increment stamps the page with the old number, so the check for 3 below holds only
    // right after the first page.
    writePageHeader(packet, granulePosition, pageSequence++, numSegments, false);

    for (int i = 0; i < numSegments; i++) {
      if (bufferSize >= 255) {
        packet.put((byte) 255);
        bufferSize -= 255;
      } else {
        packet.put((byte) bufferSize);
        bufferSize = 0;
      }
    }

    for (int i = start; i < limit; i++) {
      packet.put(buffer.get(i));
    }

    buffer.position(buffer.limit());

    packet.flip();

    if (pageSequence == 3) {

      // On the first page the data page follows the two header pages, so its checksum starts at
      // that offset and goes into that page's checksum field.
      packet.putInt(
          idSize + COMMENT_HEADER.length + CHECKSUM_INDEX,
          Util2.checksum(
              packet.array(),
              packet.arrayOffset() + idSize + COMMENT_HEADER.length,
              packet.limit() - packet.position(),
              0));

    } else {

      packet.putInt(
          CHECKSUM_INDEX,
          Util2.checksum(
              packet.array(), packet.arrayOffset(), packet.limit() - packet.position(), 0));
    }

    return packet;
  }

  public final void writePageHeader(
      ByteBuffer buffer,
      long granulePosition,
      int pageSequence,
      int numSegments,
      boolean isIdHeader) {

    buffer.put((byte) 79);
    buffer.put((byte) 103);
    buffer.put((byte) 103);
    buffer.put((byte) 83);
    buffer.put((byte) 0);

    buffer.put(isIdHeader ? (byte) 2 : (byte) 0);
    buffer.putLong(granulePosition);
    buffer.putInt(0);
    buffer.putInt(pageSequence);
    buffer.putInt(0);
    buffer.put(SegmentTable.encodeCount(numSegments));
  }

  public final void writeIdPage(ByteBuffer buffer, byte[] header) {

    writePageHeader(buffer, 0, 0, 1, true);

    buffer.put(SegmentTable.encodeCount(header.length));

    buffer.put(header);

    buffer.putInt(
        CHECKSUM_INDEX, Util2.checksum(buffer.array(), buffer.arrayOffset(), 28 + header.length, 0));

    // The absolute putInt leaves the position unchanged, so the position is moved to just past
    // this page for the comment header.
    buffer.position(28 + header.length);
  }

  public final ByteBuffer ensureBufferCapacity(int requiredSize) {
    if (outputBuffer.capacity() < requiredSize) {
      // New buffers are little-endian, so the header's putLong and putInt write low bytes first; a
      // buffer that is already large enough is reused after clear.
      outputBuffer = ByteBuffer.allocate(requiredSize).order(ByteOrder.LITTLE_ENDIAN);
    } else {
      outputBuffer.clear();
    }
    return outputBuffer;
  }
}
