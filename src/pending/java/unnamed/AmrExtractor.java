/*
 * Parses a raw AMR stream: a narrowband or wideband text signature, then frames that each start
 * with a one-byte header. Each jnn call checks the signature at position 0, emits the track format
 * once, writes up to the rest of one frame to the active track output, and builds a seek map once
 * enough is known. Frames are stamped in 20 ms steps from timeOffsetUs, which gGv resets from the
 * seek map. After a seek with an xru map that lands far from its target, output goes to
 * bufferedTrackOutput until a frame ends near the target.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * Extracts data from the AMR container format.
 */
public final class AmrExtractor implements Ssl {

  /** Factory for {@link AmrExtractor} instances. */
  public static final Ozp FACTORY = () -> new Ssl[] {new AmrExtractor()};

  /** Frame size in bytes for each frame type in NB. */
  public static final int[] NB_FRAME_BYTES =
      new int[] {13, 14, 16, 18, 20, 21, 27, 32, 6, 7, 6, 6, 1, 1, 1, 1};
  /** Frame size in bytes for each frame type in WB. */
  public static final int[] WB_FRAME_BYTES =
      new int[] {18, 24, 33, 37, 41, 47, 51, 59, 61, 6, 1, 1, 1, 1, 1, 1};

  public static final byte[] NB_SIGNATURE = eqf.xpg("#!AMR\n");
  public static final byte[] WB_SIGNATURE = eqf.xpg("#!AMR-WB\n");

  /** The required frame size for constant bitrate. -1 if not seen yet. */
  public int stableFrameSize;
  /**
   * Every frame is taken as 20 ms of audio. Timestamps, the seek tolerance and the bitrate
   * estimate all use this step.
   */
  private static final int SAMPLE_TIME_PER_FRAME_US = 20_000;
  /**
   * Bit 1 enables the rSo seek map, bit 2 passes true as its enableConstantBitrateSeeking
   * argument, and bit 4 selects an xru map instead.
   */
  public final int flags;
  public final byte[] headerBuffer;
  /**
   * Stays the active output until hSp supplies trackOutput, and becomes it again after an xru seek
   * that lands far from its target.
   */
  public final pU bufferedTrackOutput;

  /**
   * timeOffsetUs is the start time after the latest seek. frameTimeUs adds 20 ms per completed
   * frame since then, and their sum stamps the next frame.
   */
  public long timeOffsetUs;

  public PB extractorOutput;
  public pU activeTrackOutput;
  public boolean pendingTrackSwitch;
  public pU trackOutput;
  public boolean isWideband;
  public Jeg seekMap;
  /**
   * Payload bytes of the current frame still to be written. A nonzero value makes readFrame resume
   * the frame instead of reading a header.
   */
  public int remainingBytes;
  /**
   * Counts frames whose size equals stableFrameSize; the rSo map waits for 20 of them unless the
   * input ends first.
   */
  public int frameCount;
  public boolean formatOutputSet;
  public long frameTimeUs;
  public long seekTimeUs;

  public int frameSize;
  public long firstFramePosition;

  public AmrExtractor() {
    this(0);
  }

  /**
   * Creates a new extractor.
   *
   * @param flags Flags that control the extractor's behavior.
   */
  public AmrExtractor(int flags) {
    // Flag 2 also sets flag 1.
    this.flags = (flags & 2) != 0
        ? (flags | 1)
        : flags;

    headerBuffer = new byte[1];
    stableFrameSize = -1;
    bufferedTrackOutput = new Ly();
    activeTrackOutput = bufferedTrackOutput;
  }

  // Extractor implementation.

  @Override
  public boolean extends__3(zCu input) throws IOException {
    return sniffSignature(input);
  }

  /**
   * Must run before jnn, whose first step checks both outputs. It takes track id 0 from the output
   * and makes it the active one.
   */
  @Override
  public void hSp(PB output) {
    extractorOutput = output;
    trackOutput = extractorOutput.instanceof__3(/* id= */ 0, 1);
    activeTrackOutput = trackOutput;

    extractorOutput.BUi();
  }

  /**
   * Clearing remainingBytes abandons any partly written frame, so the next read starts at a
   * header. The new offset comes from an xru map for that position, from rSo only when the
   * position is nonzero, and is 0 otherwise.
   */
  @Override
  public void gGv(long position, long timeUs) {
    frameTimeUs = 0;
    frameSize = 0;
    remainingBytes = 0;
    seekTimeUs = timeUs;

    Jeg seekMap = this.seekMap;

    if(seekMap instanceof xru)
    {
      xru timeSeries = (xru) seekMap;
      this.timeOffsetUs = timeSeries.gGv(position);

      // Samples are discarded until the seek target is reached.
      if (!isNearSeekTarget(this.timeOffsetUs, this.seekTimeUs)) {
        pendingTrackSwitch = true;
        activeTrackOutput = bufferedTrackOutput;
      }
    }

    else if (position != 0 && seekMap instanceof rSo) {
      this.timeOffsetUs = ((rSo) seekMap).import__2(position);
    } else {
      this.timeOffsetUs = 0;
    }
  }

  @Override
  public void release() {
    // Do nothing.
  }

  /**
   * Passes on readFrame's result: 0 means call again, -1 means end of input. The seek map check
   * runs after every read, so the rSo map is built as soon as 20 stable frames are counted or the
   * end is reached.
   */
  @Override
  public int jnn(zCu input, AWv seekPosition) throws IOException {
    checkOutputsInitialized();

    // Only a read from position 0 expects the signature. sniffSignature also sets isWideband,
    // which every later size and format choice depends on.
    if (input.getPosition() == 0 && !sniffSignature(input)) {
      throw ParserException.createForMalformedContainer(
          "Could not find AMR header.", /* cause= */ null);
    }

    maybeOutputFormat();
      int bytesDumped = readFrame(input);
    maybeCreateSeekMap(input.getLength(), bytesDumped);

    // At the end of input with an xru map, offset plus frame time is the final duration. That
    // value goes to Yrq and cOc, and the map is handed to the output again.
    if (bytesDumped == -1 && seekMap instanceof xru)
    {
      long finalizedSeekTime = this.timeOffsetUs + frameTimeUs;
      ((xru) seekMap).Yrq(finalizedSeekTime);
      extractorOutput.this__2(this.seekMap);
      trackOutput.cOc(finalizedSeekTime);
    }

    return bytesDumped;
  }

  /**
   * A strict 20 ms window: with a target of 1,000,000 µs, 1,015,000 is near but 1,020,000 is not.
   */
  public final boolean isNearSeekTarget(long seekPosition, long currentSeekTarget) {
    return Math.abs(currentSeekTarget - seekPosition) < SAMPLE_TIME_PER_FRAME_US;
  }

  // Internal methods.

  public final void checkOutputsInitialized() {
    bir.BUi(trackOutput);
    eqf.yio(extractorOutput);
  }

  /**
   * Narrowband is tried first. Neither signature is a prefix of the other, since they differ at
   * the sixth byte. On a match, zxl is called with that signature's length.
   */
  public final boolean sniffSignature(zCu input) throws IOException {
    if (matchesSignature(input, NB_SIGNATURE)) {
      isWideband = false;
      input.zxl(NB_SIGNATURE.length);
      return true;
    } else if (matchesSignature(input, WB_SIGNATURE)) {
      isWideband = true;
      input.zxl(WB_SIGNATURE.length);
      return true;
    } else {
      return false;
    }
  }

  public static boolean matchesSignature(zCu input, byte[] expectedSignature)
      throws IOException {
    input.strictfp__3();
    byte[] header = new byte[expectedSignature.length];
    input.final__2(header, 0, expectedSignature.length);
    return Arrays.equals(header, expectedSignature);
  }

  /**
   * Reads the next frame.
   *
   * @param input The input to read from.
   * @return 0, or -1 at the end of the input.
   * @throws IOException If reading from the input fails.
   */
  public final int readFrame(zCu input) throws IOException {
    // A header is read only between frames, because remainingBytes carries a partial frame over
    // into the next call. An EOFException at the header means the input ended on a frame boundary.
    if (remainingBytes == 0) {
      try {
        frameSize = readFrameHeader(input);
      } catch (EOFException e) {
        return -1;
      }

      remainingBytes = frameSize;

      // The first frame fixes stableFrameSize and firstFramePosition, which both seek maps use as
      // their base.
      if (this.stableFrameSize == -1) {
        firstFramePosition = input.getPosition();
        this.stableFrameSize = frameSize;
      }

      if (this.stableFrameSize == this.frameSize) {
      frameCount++;
      }

      if (seekMap instanceof xru)
      {
        xru timeSeriesCrib = (xru) seekMap;
        // The recorded point is the end of this frame: offset + frame time + 20 ms, at byte
        // position + frameSize. hSp is called only when import__2 returns false for that time with
        // 100,000 µs.
        long currentSeekTimeUs = this.timeOffsetUs + frameTimeUs + SAMPLE_TIME_PER_FRAME_US;
        long pPosition = input.getPosition() + frameSize;
        if (!timeSeriesCrib.import__2(currentSeekTimeUs, 100_000l)) {
          timeSeriesCrib.hSp(currentSeekTimeUs, pPosition);
        }

        // The switch happens at the header of the frame that ends near the target, so that frame's
        // bytes already go to trackOutput.
        if (pendingTrackSwitch && isNearSeekTarget(currentSeekTimeUs, seekTimeUs)) {
          pendingTrackSwitch = false;
          activeTrackOutput = trackOutput;
        }
      }
    }

    // If fewer bytes than remain are written, remainingBytes stays positive and the call returns
    // 0, so the frame resumes on the next call.
    int bytesWritten = activeTrackOutput.instanceof__3(input, remainingBytes, /* allowEndOfInput= */ true);
    if (bytesWritten == -1) {
      return -1;
    }

    remainingBytes -= bytesWritten;
    if (remainingBytes > 0) {
      return 0;
    }

    // A frame is committed only when it is complete, stamped with its start time. For example,
    // after an offset of 1,000,000 µs the third frame gets 1,040,000 µs.
    activeTrackOutput.hSp(
        this.timeOffsetUs + frameTimeUs, 1, frameSize, 0, null);
    this.frameTimeUs += SAMPLE_TIME_PER_FRAME_US;


    return 0;
  }

  /**
   * Attempts to read the next frame header, returning the size of frame and updating {@code
   * headerBuffer} with the frame header bytes.
   *
   * @param extractorInput The input to read from.
   * @return The frame size, in bytes.
   * @throws IOException If reading from extractorInput fails.
   */
  public final int readFrameHeader(zCu extractorInput) throws IOException {
    extractorInput.strictfp__3();
    extractorInput.final__2(headerBuffer, 0, 1);

    byte headerByte = headerBuffer[0];
    // Bits 7, 1 and 0 must be zero, and the frame type sits in bits 3 to 6. For header 0x3C the
    // mask gives 0 and the type is (0x3C >> 3) & 0x0F = 7.
    if ((headerByte & 0x83) > 0) {
      throw ParserException.createForMalformedContainer(
          "Invalid padding bits for frame header " + headerByte, /* cause= */ null);
    }

    int frameType = (headerByte >> 3) & 0x0F;
    return getFrameSize(frameType);
  }

  public final int getFrameSize(int frameType) throws ParserException {

    if (!isValidFrameType(frameType)) {
      throw ParserException.createForMalformedContainer("Illegal AMR " + (isWideband ? "WB" : "NB") + " frame type "
          + frameType, /* cause= */ null);
    }

    return isWideband ? WB_FRAME_BYTES[frameType] : NB_FRAME_BYTES[frameType];
  }

  /** Returns whether the given frame type is valid for the current mode. */
  public final boolean isValidFrameType(int frameType) {
    // Wideband rejects types 10 to 13 and narrowband rejects 12 to 14. The 0..15 bound keeps the
    // table index in range for direct callers.
    return 0 <= frameType && frameType <= 15 && (isWidebandSpeechFrame(frameType) ||
        isNarrowbandSpeechFrame(frameType));
  }

  public final boolean isWidebandSpeechFrame(int frameType) {
    return isWideband && (frameType < 10 || frameType > 13);
  }

  public final boolean isNarrowbandSpeechFrame(int frameType) {
    return !isWideband && (frameType < 12 || frameType > 14);
  }

  public final void maybeOutputFormat() {
    // Runs once, after the signature check at position 0 has set isWideband, so the format follows
    // the mode found there.
    if (!formatOutputSet) {
      formatOutputSet = true;

      String mimeType = isWideband ? "audio/amr-wb" : "audio/3gpp";
      String containerMimeType = isWideband ? "audio/amr-wb" : "audio/amr";

      int bitrate = isWideband ? 16_000 : 8_000;

      int maxInputSize = isWideband ?
          WB_FRAME_BYTES[8] :
          NB_FRAME_BYTES[7];
      trackOutput.extends__3(new androidx.media3.common.Format.Builder()
                        .setContainerMimeType(containerMimeType)
                        .setSampleMimeType(mimeType)
                        .setMaxInputSize(maxInputSize)
                        .setChannelCount(1)
                        .setSampleRate(bitrate)
                        .build());
    }
  }

  public final void maybeCreateSeekMap(long inputLength, int bytesReadPrevious) {
    if (this.seekMap != null) {
      return;
    }

    // Flag 4 selects an index-based seek map, flag 1 a constant bitrate one.
    if ((flags & 4) != 0) {
      // Flag 4 takes precedence over flag 1. The xru map starts with a single point: the first
      // frame's position at time 0.
      long[] seekPoints = { firstFramePosition };
      long[] seekTimesUs = { 0 };
      this.seekMap = new xru(seekPoints, seekTimesUs, -Long.MAX_VALUE);
    }


    else if ((flags & 1) != 0
        && (stableFrameSize == -1 || stableFrameSize == frameSize)) {
      // Waits until 20 frames share the first size or the input ends. If the current frame's size
      // differs from the first, the else branch creates a Jeg.hSp map instead.
      if (frameCount < 20 && bytesReadPrevious != -1) {
        return;
      }
      boolean enableConstantBitrateSeeking = (flags & 2) != 0;
      this.seekMap = createSeekMap(inputLength, enableConstantBitrateSeeking);
      trackOutput.cOc(seekMap.yio());
    } else {
      this.seekMap = new Jeg.hSp(-Long.MAX_VALUE);
    }

    if (seekMap != null) {
      extractorOutput.this__2(this.seekMap);
    }
  }

  public final Jeg createSeekMap(long inputLength, boolean enableConstantBitrateSeeking) {

    int averageBitRate  = calculateBitrate(stableFrameSize, SAMPLE_TIME_PER_FRAME_US);
    return new rSo(inputLength, firstFramePosition, averageBitRate, stableFrameSize, enableConstantBitrateSeeking);
  }

  /**
   * Bits per second from bytes per frame: 32 bytes every 20,000 µs gives 32 × 8,000,000 / 20,000 =
   * 12,800. The long constant keeps the product from overflowing int.
   */
  public static int calculateBitrate(int frameSize, long pDuration) {
    return (int) (frameSize * 8000000L / pDuration);
  }
}
