package unnamed;

import java.io.IOException;
import androidx.media3.common.util.Assertions;

/**
 * Extracts data from the FLAC container format.
 */
public final class FlacExtractor implements Extractor {

  /**
   * Factory for {@link FlacExtractor} instances.
   */
  public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new FlacExtractor()};

  // Holds the peeked stream marker and stream info block.
  public final byte[] headerBuffer = new byte[42];
  // Temporary scratch buffer used to read in audio frames.
  public final BitReader scratchBuffer = new BitReader(new byte[32768], 0);
  // Whether parsing of ID3 metadata is disabled.
  public final boolean id3MetadataDisabled;
  // Where the extractor outputs audio frames.
  public TrackSink trackOutput;
  // ID3 metadata read at the start of the stream.
  public CaptureCapabilities streamInfo;
  // Parsed stream metadata.
  public FlacStreamInfo streamMetadata;
  // Frame and sample size information.
  public int maxFrameSize;

  /**
   * Reused by every isFrameAt call; its position field holds the value findFrameSync returns for a
   * matched frame.
   */
  public final FlacFrameReader.FrameHolder frameHolder;

  // Extractor internal state.
  public int state;
  /**
   * Block size read from the first frame header, passed to frame matching and to the binary-search
   * seeker.
   */
  public int blockSize;
  /**
   * Sample index of the first sample in the frame being written, used for its timestamp. -1 means
   * the first frame must be located again before output resumes.
   */
  public long pendingSeekPosition;
  /**
   * Number of bytes of the current frame already written to the track output. Reset to 0 when a
   * new frame starts.
   */
  public int outputPosition;
  public ConfigurableSession extractorOutput;
  public SeekableTrack seeker;

  public FlacExtractor() {
    this(0);
  }

  /**
   * Constructs the extractor with optional additional flags; bit 1 disables ID3 metadata parsing.
   */
  public FlacExtractor(int flags) {
    // Only the lowest flag bit (value 1) is read; other bits have no effect here.
    id3MetadataDisabled = (flags & 1) != 0;
    frameHolder = new FlacFrameReader.FrameHolder();
    // States advance 0, 1, 2, 3, 4, 5 through read(); only seek() moves back to the start.
    state = FlacExtractor.STATE_READ_ID3_METADATA;
  }

  public final void readStreamMarker(ExtractorInput input) throws IOException {
    final byte[] streamMarkerAndInfoBlock = headerBuffer;
    // The 42 bytes are peeked, not consumed, and the peek position is reset, so the next stage
    // reads them again from the input.
    input.peekFully(streamMarkerAndInfoBlock, 0, streamMarkerAndInfoBlock.length);
    input.resetPeekPosition();
    state = FlacExtractor.STATE_READ_STREAM_INFO;
  }

  public final void readId3Metadata(ExtractorInput input) throws IOException {
    // ID3 is read before the stream marker so a leading ID3 tag is consumed first.
    streamInfo = FlacMetadataReader.readId3Metadata(input, !id3MetadataDisabled);
    state = FlacExtractor.STATE_READ_STREAM_MARKER;
  }

  public final void readMetadataBlocks(ExtractorInput input) throws IOException {
    final FlacMetadataReader.MetadataReadState builder;
    boolean isLastMetadataBlock;
    builder = new FlacMetadataReader.MetadataReadState(streamMetadata);
    isLastMetadataBlock = false;
    while (!isLastMetadataBlock) {
      // Loops until the block flagged as last. Each block may replace the stream info held by the
      // builder, so it is copied back every pass.
      isLastMetadataBlock = FlacMetadataReader.readMetadataBlock(input, builder);
      streamMetadata = StringsKt.checkNotNull(builder.streamInfo);
    }
    Assertions.checkNotNull(streamMetadata);
    // Floor of 6 bytes, e.g. minFrameSize 0 gives 6. Used as the bytes to skip before searching
    // for the next sync, and as the tail bound when searching at end of input.
    maxFrameSize = Math.max(streamMetadata.minFrameSize, 6);
    androidx.media3.common.Format format =
            streamMetadata.buildFormat(headerBuffer, streamInfo);
    StringsKt.checkNotNull(trackOutput).setFormat(format.buildUpon().setContainerMimeType("audio/flac").build());
    StringsKt.checkNotNull(trackOutput).setDurationUs(streamMetadata.getDurationUs());
    state = FlacExtractor.STATE_FIND_FIRST_FRAME;
  }

  // Extractor implementation.

  @Override
  public boolean probe(ExtractorInput input) throws IOException {
    FlacMetadataReader.skipId3Tag(input, false);
    return FlacMetadataReader.isStreamMarker(input);
  }

  @Override
  public void seek(long position, long timeUs) {
    // Position 0 restarts the whole parse, metadata included. Otherwise the seeker is handed the
    // target time.
    if (position == 0) {
      state = FlacExtractor.STATE_READ_ID3_METADATA;
    } else if (seeker != null) {
      seeker.ensureSearchState(timeUs);
    }
    // A non-zero target time forces readFrames to find the next frame first; time 0 restarts at
    // sample index 0.
    pendingSeekPosition = (timeUs != 0) ? -1 : 0;
    outputPosition = 0;
    // Buffered bytes belong to the old position and are dropped.
    scratchBuffer.reset(0);
  }

  @Override
  public void init(ConfigurableSession output) {
    extractorOutput = output;
    // One stream, id 0, type 1; all frames go to it.
    trackOutput = output.createStream(/* id= */ 0, /* type= */ 1);
    output.reset();
  }

  @Override
  public void release() {
    // Do nothing.
  }

  public final ConfigRequest createSeekMap(long firstFramePosition, long inputLength) {
    Assertions.checkNotNull(streamMetadata);
    FlacStreamInfo streamInfo = streamMetadata;
    FlacStreamInfo.SeekTable seekTable = streamInfo.seekTable;
    // A non-empty seek table is preferred. Binary search needs a known length and a positive
    // sample count; otherwise the stream is unseekable but keeps its duration.
    if (seekTable != null && seekTable.offsets.length > 0) {
      return new SeekTableSeekMap(streamInfo, firstFramePosition);
    } else if (inputLength != -1L && streamInfo.totalSamples > 0) {
      // Kept so readFrames routes reads to it while a seek is in progress.
      seeker = new SeekableTrack(streamInfo, blockSize, firstFramePosition, inputLength);
      return seeker.getSeekMap();
    }
    return new ConfigRequest.Unseekable(streamInfo.getDurationUs());
  }

  @Override
  public int read(ExtractorInput input, LongHolder seekPosition)
      throws IOException {
    // Every state but the last does one step and returns 0 to be called again; only frame reading
    // can return -1 for end of input.
    switch (state) {
      case STATE_READ_ID3_METADATA:
        readId3Metadata(input);
        return 0;
      case STATE_READ_STREAM_MARKER:
        readStreamMarker(input);
        return 0;
      case STATE_READ_STREAM_INFO:
        readSeekTableBlock(input);
        return 0;
      case STATE_READ_METADATA_BLOCKS:
        readMetadataBlocks(input);
        return 0;
      case STATE_FIND_FIRST_FRAME:
        readFrameHeader(input);
        return 0;
      case FlacExtractor.STATE_READ_FRAMES:
        return readFrames(input, seekPosition);
      default:
        throw new IllegalStateException();
    }
  }

  public final int readFrames(ExtractorInput input, LongHolder seekPosition)
      throws IOException {
    Assertions.checkNotNull(trackOutput);
    Assertions.checkNotNull(streamMetadata);
    // An active seek takes priority over normal frame output.
    if (seeker != null && seeker.isSeeking()) {
      return seeker.doSeek(input, seekPosition);
    }
    // Locates the first frame and stores its sample index; nothing is written on this call.
    if (pendingSeekPosition == -1L) {
      pendingSeekPosition = FlacFrameReader.findFirstFrame(input, streamMetadata);
      return 0;
    }

    boolean lastFrame = false;

    // Refills only the free tail of the 32768-byte buffer. -1 from read marks end of input; with
    // no bytes left, the last frame's metadata is emitted and -1 ends extraction.
    int currentLimit = scratchBuffer.getLimit();
    // Ensure there is sufficient data for a complete frame.
    if (currentLimit < 32768) {
      // We don't have enough buffered data to guarantee a frame.
      int bytesFilled =
          input.read(
              scratchBuffer.getData(), currentLimit, 32768 - currentLimit);
      lastFrame = bytesFilled == -1;
      if (!lastFrame) {
        scratchBuffer.setLimit(currentLimit + bytesFilled);
      } else if (scratchBuffer.bytesLeft() == 0) {
        flushFrameTimestamp();
        return -1;
      }
    }

    // Try and read next frame in current buffer
    final int frameStartPosition;
    frameStartPosition = scratchBuffer.getPosition();
    // Skips into the current frame before searching, so the sync at the frame's own start is not
    // matched again. E.g. outputPosition 0 and maxFrameSize 6 skips 6 bytes, capped by the bytes
    // left.
    if (outputPosition < maxFrameSize) {
      int bytesToSkip = Math.min(maxFrameSize - outputPosition, scratchBuffer.bytesLeft());
      scratchBuffer.skipBytes(bytesToSkip);
    }

    // Leaves the position at the next frame start, or where searching stopped; everything before
    // it belongs to the current frame.
    final long nextFrameFirstSampleIndex = findFrameSync(scratchBuffer, lastFrame);
    int numBytesRead = scratchBuffer.getPosition() - frameStartPosition;
    scratchBuffer.setPosition(frameStartPosition);
    trackOutput.write(scratchBuffer, numBytesRead);
    outputPosition += numBytesRead;

    // A following frame was found, so the current one is complete. Its metadata uses the old
    // sample index before the new index is stored.
    if (nextFrameFirstSampleIndex != -1L) {
      flushFrameTimestamp();
      outputPosition = 0;
      pendingSeekPosition = nextFrameFirstSampleIndex;
    }

    // Compacts when fewer than 16 bytes are unread and fewer than 16 are free. E.g. position
    // 32760, limit 32768 moves 8 bytes to index 0 and sets the limit to 8.
    int remaining = scratchBuffer.getData().length - scratchBuffer.getLimit();
    if (scratchBuffer.bytesLeft() < 16 && remaining < 16) {
      int bytesLeft = scratchBuffer.bytesLeft();
      System.arraycopy(
          scratchBuffer.getData(), scratchBuffer.getPosition(), scratchBuffer.getData(), 0, bytesLeft);
      scratchBuffer.setPosition(0);
      scratchBuffer.setLimit(bytesLeft);
    }

    return 0;
  }

  /**
   * Searches the buffer for the start of the next frame. If one is found, the buffer position is
   * left at the start of the search.
   *
   * @param buffer The buffer to read a frame from.
   * @param acceptEndOfInput Treat the end of the input as a valid frame location.
   * @return The value held by the frame holder for the frame found, or -1 if a frame was not
   *     found.
   */
  public final long findFrameSync(BitReader buffer, boolean acceptEndOfInput) {
    Assertions.checkNotNull(streamMetadata);
    boolean foundFrame = false;
    int frameStartMarker = buffer.getPosition();
    // Tries only offsets with at least 16 bytes after them, so a header check has data to read.
    while (frameStartMarker <= buffer.getLimit() - 16) {
      buffer.setPosition(frameStartMarker);
      foundFrame =
          FlacFrameReader.isFrameAt(buffer, streamMetadata, blockSize, frameHolder);
      if (foundFrame) {
        buffer.setPosition(frameStartMarker);
        return frameHolder.position;
      }
      frameStartMarker++;
    }
    // At end of input, offsets nearer the limit are also tried. A read past the data counts as no
    // match.
    if (acceptEndOfInput) {
      while (frameStartMarker <= buffer.getLimit() - maxFrameSize) {
        buffer.setPosition(frameStartMarker);
        try {
          foundFrame =
              FlacFrameReader.isFrameAt(buffer, streamMetadata, blockSize, frameHolder);
        } catch (IndexOutOfBoundsException e) {
          // The remaining buffer may be shorter than a frame.
          foundFrame = false;
        }
        if (buffer.getPosition() <= buffer.getLimit() && foundFrame) {
          buffer.setPosition(frameStartMarker);
          return frameHolder.position;
        }
        frameStartMarker++;
      }
      // No frame at end of input: the position goes to the limit so all remaining bytes count as
      // the current frame.
      buffer.setPosition(buffer.getLimit());
    } else {
      // The last untried offsets stay unread and are searched again after the next refill.
      buffer.setPosition(frameStartMarker);
    }
    return -1L;
  }

  public final void flushFrameTimestamp() {
    // Sample index to microseconds, e.g. index 88200 at 44100 Hz gives 2,000,000. Size is the
    // whole frame written so far, flagged 1.
    long timeUs = pendingSeekPosition * 1000000L / StringsKt.checkNotNull(streamMetadata).sampleRate;
    StringsKt.checkNotNull(trackOutput)
        .sampleMetadata(
            /* timeUs= */ timeUs,
            /* flags= */ 1,
            /* size= */ outputPosition,
            /* offset= */ 0,
            null);
  }

  public final void readFrameHeader(ExtractorInput input) throws IOException {
    blockSize = FlacMetadataReader.readBlockSizeFromHeader(input);
    // The input position here is where frames begin, which the seek map uses as its base.
    StringsKt.checkNotNull(extractorOutput).configure(createSeekMap(input.getPosition(), input.getLength()));
    state = STATE_READ_FRAMES;
  }

  public final void readSeekTableBlock(ExtractorInput input) throws IOException {
    FlacMetadataReader.readSeekTable(input);
    state = STATE_READ_METADATA_BLOCKS;
  }

  // Constants.

  /** Parser state, initial state at object creation. */
  private static final int STATE_READ_ID3_METADATA = 0;
  /** Parser state when reading the stream marker and info block bytes. */
  private static final int STATE_READ_STREAM_MARKER = 1;
  /** Parser state following the stream marker and info block bytes. */
  private static final int STATE_READ_STREAM_INFO = 2;
  /** Parser state when parsing metadata blocks. */
  private static final int STATE_READ_METADATA_BLOCKS = 3;
  /** Parser state when reading the frame start data and setting up seeking. */
  private static final int STATE_FIND_FIRST_FRAME = 4;
  /** Parser state when reading audio data and outputting it to the track output. */
  private static final int STATE_READ_FRAMES = 5;
}
