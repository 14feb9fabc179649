package unnamed;

import androidx.media3.common.Format;

import java.util.Objects;
import androidx.media3.common.util.ParsableByteArray;

/**
 * Parses a continuous ac3 byte stream and extracts individual frames.
 */
public final class Ac3Reader implements PayloadReader {

  /**
   * headerBits and headerBuffer share one 128-byte array, so bytes copied in through headerBuffer
   * are what parseHeader reads bit by bit.
   */
  public final BitStreamReader headerBits;
  public final ParsableByteArray headerBuffer;
  public final String language;
  public final int roleFlags;
  public final String containerMimeType;
  public String trackId;
  public Decoder3 trackOutput;
  public Format format;

  /**
   * 0 searches for the syncword, 1 fills the 128-byte header, and 2 copies the rest of the frame.
   */
  public int state;
  public int bytesRead;

  // Used to find the header.
  public boolean seenFirstByte;

  // Parsed from the header.
  public int frameSize;

  // Used when parsing the timestamp.
  public long timeUs;
  public long frameDurationUs;

  public Ac3Reader(String language, int roleFlags, String containerMimeType) {
    headerBits = new BitStreamReader(new byte[128]);
    headerBuffer = new ParsableByteArray(headerBits.data);
    // 0: finding the syncword
    state = 0;
    // Unset timestamp.
    timeUs = -9223372036854775807L;
    this.language = language;
    this.roleFlags = roleFlags;
    this.containerMimeType = containerMimeType;
  }

  public Ac3Reader(String containerMimeType) {
    this(null, 0, containerMimeType);
  }

  @Override
  public void consume(ParsableByteArray data) {
    // createTracks must have run before any data is consumed.
    Preconditions3.requireNonNull(trackOutput);
    while (data.bytesLeft() > 0) {
      switch (state) {
        case 0: // Finding the syncword.
          if (findSyncword(data)) {
            state = 1;
            // findSyncword has already consumed the two syncword bytes, so they are written back
            // so that the header parse and the sample output see the whole frame.
            headerBuffer.getData()[0] = (byte) 0x0B;
            headerBuffer.getData()[1] = (byte) 0x77;
            // Header reading resumes after the two syncword bytes.
            bytesRead = 2;
          }
          break;
        case 1: // Reading the 128-byte header.
          if (readToBuffer(data, headerBuffer.getData(), 128)) {
            parseHeader();
            headerBuffer.setPosition(0);
            // These 128 bytes count towards frameSize, since bytesRead stays at 128 going into
            // state 2.
            trackOutput.sampleData(headerBuffer, 128);
            state = 2;
          }
          break;
        case 2: // Reading the rest of the frame.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
          trackOutput.sampleData(data, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            assertTimestampKnown(timeUs != -9223372036854775807L);
            // Flag 1 marks a key frame.
            trackOutput.sampleMetadata(timeUs, 1, frameSize, 0, null);
            // Later frames in the same packet get consecutive times until packetStarted sets a new
            // one.
            timeUs += frameDurationUs;
            state = 0;
          }
          break;
      }
    }
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    timeUs = pesTimeUs;
  }

  @Override
  public void createTracks(ConfigurableSession extractorOutput, TextDecoder.IdGenerator idGenerator) {
    idGenerator.generateNewId2();
    trackId = idGenerator.getIdText();
    // Track type 1 is audio.
    trackOutput = extractorOutput.createStream(idGenerator.getId(), 1);
  }

  /**
   * Drops any partial frame, so the next data starts with a new syncword search.
   */
  @Override
  public void seek() {
    state = 0;
    bytesRead = 0;
    seenFirstByte = false;
    timeUs = -9223372036854775807L;
  }

  @Override
  public void packetFinished(boolean isEndOfInput) {
    // Do nothing.
  }

  /**
   * Resumes at bytesRead, so a read split across calls keeps filling the same buffer. Returns true
   * once targetLength bytes are held.
   */
  public final boolean readToBuffer(ParsableByteArray source, byte[] target, int targetLength) {
    int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
    source.readBytes(target, bytesRead, bytesToRead);
    bytesRead += bytesToRead;
    return bytesRead == targetLength;
  }

  public final void parseHeader() {
    headerBits.seekToBit(0);
    Ac3SyncFrameParser.SyncFrame syncFrame = Ac3SyncFrameParser.parse(headerBits);
    // The format is only rebuilt and sent on the first frame, or when the channel count, sample
    // rate or MIME type changes.
    if (format == null
        || syncFrame.channelCount != format.channelCount
        || syncFrame.sampleRate != format.sampleRate
        || !Objects.equals(syncFrame.mimeType, format.sampleMimeType)) {

      Format.Builder formatBuilder =
          new Format.Builder()
              .setId(trackId)
              .setContainerMimeType(containerMimeType)
              .setSampleMimeType(syncFrame.mimeType)
              .setChannelCount(syncFrame.channelCount)
              .setSampleRate(syncFrame.sampleRate)
              .setLanguage(language)
              .setRoleFlags(roleFlags)
              .setPeakBitrate(syncFrame.bitrate);

      if ("audio/ac3".equals(syncFrame.mimeType)) {
        formatBuilder.Gsd(syncFrame.bitrate);
      }

      format = formatBuilder.build();
      trackOutput.format(format);
    }
    frameSize = syncFrame.frameSize;
    // Multiply before dividing. For example, 1536 samples at 48000 Hz gives 32000 us.
    frameDurationUs = syncFrame.sampleCount * 1000000L / format.sampleRate;
  }

  /**
   * Attempts to locate the next syncword (0x0B 0x77).
   *
   * <p>If a syncword is found then the parser is left pointing just past it. Otherwise it is
   * remembered whether the last byte read was 0x0B, in case the syncword is split across the data
   * boundary.
   *
   * @param pesBuffer The buffer whose position should be advanced.
   * @return Whether a syncword position was found.
   */
  public final boolean findSyncword(ParsableByteArray pesBuffer) {
    // seenFirstByte carries over between calls, so a 0x0B at the end of one buffer matches a 0x77
    // at the start of the next.
    while (pesBuffer.bytesLeft() > 0) {
      if (!seenFirstByte) {
        seenFirstByte = pesBuffer.readUnsignedByte() == 0x0B;
        continue;
      }
      int secondByte = pesBuffer.readUnsignedByte();
      if (secondByte == 0x77) {
        seenFirstByte = false;
        return true;
      }
      // A repeated 0x0B keeps the flag set, so 0x0B 0x0B 0x77 is still found.
      seenFirstByte = secondByte == 0x0B;
    }
    return false;
  }
}
