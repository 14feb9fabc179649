package unnamed;

import androidx.media3.common.ParserException;

import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

/**
 * Reads Ogg pages.
 */
public final class OggPageReader {

  /** Capture pattern code. */
  private static final int CAPTURE_PATTERN = 0x4f676753; // OggS

  /** Lace sizes of the segments of the current page. */
  public final int[] laceSizes = new int[255];
  /** Scratch space used to read and process page data. */
  public final ParsableByteArray scratch = new ParsableByteArray(255);

  /**
   * Revision.
   */
  public int streamStructureVersion;
  /**
   * Flags.
   */
  public int headerTypeFlag;
  /**
   * Serial.
   */
  public long streamSerial;
  /**
   * Index.
   */
  public long pageSequenceNumber;
  /**
   * Checksum.
   */
  public long pageChecksum;
  /**
   * The number of page segments included in the page.
   */
  public int pageSegmentCount;
  /**
   * The total length of the header, in bytes.
   */
  public int headerSize;
  /**
   * The total length of the payload, in bytes.
   */
  public int payloadLength;
  /**
   * Granule.
   */
  public long granulePosition;

  /**
   * Skips bytes in {@code input} until the beginning of the capture pattern, or up to the limit or
   * the end of the input. If the capture pattern is found, the peek position is reset so that the
   * pattern itself is not consumed.
   *
   * @param input The {@link ExtractorInput} from which to peek
   * @param limit The limit in bytes to check, or -1 for no limit
   * @return true if the page signature was found in the limit
   */
  public boolean seekCapturePattern(ExtractorInput input, long limit)
      throws IOException {
    // Requires no pending peek, so peeking starts at the read position.
    ArgumentChecks.checkArgument(input.getPosition() == input.getPeekPosition());

    // Read 4 bytes at a time until we find the beginning of a capture pattern.
    scratch.reset(4);
    // Stops 4 bytes before limit; e.g. limit 100 checks start positions up to 95.
    while ((limit == -1 || (input.getPosition() + 4) < limit) &&
        ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, 4, true)) {
      scratch.setPosition(0);
      // Read big-endian so the bytes compare in order against the constant.
      if (scratch.readUnsignedInt() == CAPTURE_PATTERN) {
        // Leaves the read position on the pattern's first byte.
        input.resetPeekPosition();
        return true;
      }
      // Move on by one byte and try again.
      input.skipFully(1);
    }

    // Skip one byte at a time up to the limit or the end of the input.
    while ((limit == -1 || input.getPosition() < limit)
        && input.skip(1) != -1) {
    }

    // Reached at the limit or end of input, with the position left there.
    return false;
  }

  /**
   * Peeks the header of the next page into scratch and updates this object using that data.
   * <p>
   * On success the fields of this object, the {@link #payloadLength} and the {@link #laceSizes}
   * are populated.
   *
   * @param input The {@link ExtractorInput} to read from.
   * @param quiet Whether to return false silently if something goes wrong instead of throwing an
   *     exception.
   * @return True if there is a next page and it could be read.
   * @throws IOException If reading data fails or the stream is unexpectedly terminated.
   */
  public boolean readPageHeader(ExtractorInput input, boolean quiet) throws IOException {
    // Clears fields first, since payloadLength is summed below.
    reset();

    // Read important bits.
    scratch.reset(/* limit= */ 27);
    // 27 bytes is the fixed header before the lace table.
    if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, 27, quiet)
        || scratch.readUnsignedInt() != CAPTURE_PATTERN) {
      return false;
    }
    streamStructureVersion = scratch.readUnsignedByte();
    // Only revision 0 is accepted.
    if (streamStructureVersion != 0) {
      if (quiet) {
        return false;
      } else {
        throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
      }
    }
    headerTypeFlag = scratch.readUnsignedByte();

    streamSerial = scratch.readLittleEndianLong();
    pageSequenceNumber = scratch.readLittleEndianUnsignedInt();
    pageChecksum = scratch.readLittleEndianUnsignedInt();
    granulePosition = scratch.readLittleEndianUnsignedInt();

    // Calculate the number of bytes in the header.
    pageSegmentCount = scratch.readUnsignedByte();
    // 27 fixed bytes plus one lace byte per segment, e.g. 3 segments give 30.
    headerSize = pageSegmentCount + 27;

    // The count is one byte, so at most 255, matching laceSizes and the scratch capacity.
    scratch.reset(pageSegmentCount);
    // Peeked, not read, so the input position stays at the page start.
    if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, pageSegmentCount, quiet)) {
      return false;
    }
    for (int i = 0; i < pageSegmentCount; i++) {
      laceSizes[i] = scratch.readUnsignedByte();
      // Each lace is 0 to 255, so the payload is at most 255 * 255 = 65025 bytes.
      payloadLength += laceSizes[i];
    }

    // The input is only peeked; the caller still has to skip the header.
    return true;
  }

  /**
   * Reset the content.
   */
  public void reset() {
    streamStructureVersion = 0;
    headerTypeFlag = 0;
    streamSerial = 0;
    pageSequenceNumber = 0;
    pageChecksum = 0;
    granulePosition = 0;
    pageSegmentCount = 0;
    headerSize = 0;
    // laceSizes is not cleared; only the first pageSegmentCount entries are valid.
    payloadLength = 0;
  }

  /**
   * Skips to the start of the next Ogg page without reading it.
   *
   * @param input The input to read from.
   * @return Whether the next page start was found before the end of the input.
   * @throws IOException If an error occurs skipping to the next page.
   */
  public boolean seekNextPage(ExtractorInput input) throws IOException {
    // -1 removes the limit, so the scan runs to the end of input.
    return seekCapturePattern(input, -1);
  }

}
