package unnamed;

import java.io.IOException;

/**
 * A {@link BinarySearchSeeker} for seeking in TS streams.
 */
public final class TsSeeker extends BinarySearchSeeker {
  /**
   * Creates a TS seeker.
   *
   * @param pcrTimestampAdjuster Used to adjust timestamps.
   * @param durationUs           The duration of the stream.
   * @param inputLength          The length of the stream in bytes.
   * @param pcrPid               The PID of the packets to inspect for seeking.
   * @param timestampSearchBytes The number of bytes to inspect for seeking.
   */
  public TsSeeker(SampleSource pcrTimestampAdjuster, long durationUs, long inputLength, int pcrPid, int timestampSearchBytes) {
    // The search spans timestamps 0 to durationUs + 1 and bytes 0 to inputLength. 188 is the TS
    // packet size and 940 equals five packets.
    super(new BinarySearchSeeker.IdentityTimestampConverter(), new TsPcrSeeker(pcrPid, pcrTimestampAdjuster, timestampSearchBytes), durationUs, 0L, durationUs + 1L, 0L, inputLength, 188L, 940);
  }

  /**
   * {@link BinarySearchSeeker.TimestampSeeker} implementation that looks for the PCR of a given PID
   * in a TS stream.
   */
  public static final class TsPcrSeeker implements BinarySearchSeeker.TimestampSeeker {
    public final BitReader bitReader;
    public final SampleSource timestampAdjuster;
    public final int targetPid;
    public final int timestampSearchBytes;

    public TsPcrSeeker(int targetPid, SampleSource pcrTimestampAdjuster, int timestampSearchBytes) {
      this.targetPid = targetPid;
      this.timestampAdjuster = pcrTimestampAdjuster;
      this.timestampSearchBytes = timestampSearchBytes;
      this.bitReader = new BitReader();
    }

    @Override
    public BinarySearchSeeker.SearchResult seek(ExtractorInput input, long targetTimestampUs) throws IOException {
      long inputPosition = input.getPosition();
      // The peek is capped by the bytes left. With 50000 bytes remaining and a 112800-byte limit,
      // 50000 bytes are read.
      int bytesToSearch = (int) Math.min(timestampSearchBytes, input.getLength() - inputPosition);
      bitReader.reset(bytesToSearch);
      input.peekFully(bitReader.getData(), 0, bytesToSearch);
      return findSeekPosition(bitReader, targetTimestampUs, inputPosition);
    }

    @Override
    public void reset() {
      bitReader.reset(MediaUtil.EMPTY_BYTE_ARRAY);
    }

    public final BinarySearchSeeker.SearchResult findSeekPosition(BitReader bitReader, long targetTimestampUs, long inputPosition) {
      long startOfLastPacketPosition = -1L;
      long endOfLastPacketPosition = -1L;
      // Sentinel meaning no PCR has been seen yet in this buffer.
      long lastPcrValueUs = -9223372036854775807L;
      int searchEndPosition = bitReader.getLimit();
      // Packets are 188 bytes long.
      while (bitReader.bytesLeft() >= 188) {
        int startOfPacketPosition = TransportStreamUtils.findSyncByte(bitReader.getData(), bitReader.getPosition(), searchEndPosition);
        int endOfPacketPosition = startOfPacketPosition + 188;
        // Only whole packets are read. A packet crossing the limit ends the scan.
        if (endOfPacketPosition > searchEndPosition) {
          // Run off the end of the data array without finding two PCRs in range.
          break;
        }
        long pcrValue = TransportStreamUtils.readPcrFromPacket(bitReader, startOfPacketPosition, targetPid);
        if (pcrValue != -9223372036854775807L) {
          long pcrTime = timestampAdjuster.adjustTsTimestamp(pcrValue);
          if (pcrTime > targetTimestampUs) {
            // The first PCR is already past the target, so the target lies before this buffer.
            if (lastPcrValueUs == -9223372036854775807L) {
              return BinarySearchSeeker.SearchResult.readFrom(pcrTime, inputPosition);
            }
            // The target falls between two PCRs, so the earlier packet is the answer. Offsets are
            // buffer-relative, so inputPosition is added.
            return BinarySearchSeeker.SearchResult.foundTimestamp(inputPosition + startOfLastPacketPosition);
          } else if (pcrTime + 100000L > targetTimestampUs) {
            return BinarySearchSeeker.SearchResult.foundTimestamp(inputPosition + startOfPacketPosition);
          }
          lastPcrValueUs = pcrTime;
          startOfLastPacketPosition = startOfPacketPosition;
        }
        bitReader.setPosition(endOfPacketPosition);
        endOfLastPacketPosition = endOfPacketPosition;
      }
      if (lastPcrValueUs != -9223372036854775807L) {
        // Every PCR was before the target, so the search continues after the last packet read.
        return BinarySearchSeeker.SearchResult.seekTo(lastPcrValueUs, inputPosition + endOfLastPacketPosition);
      } else {
        return BinarySearchSeeker.SearchResult.NO_SEEK_RESULT;
      }
    }
  }
}
