package unnamed;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** Parses DTS frame headers. */
public final class DtsUtil {

  // Channel counts indexed by audio mode.
  public static final int[] channelCountsByAmode =
      new int[] {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
  // Sample rates indexed by the sample frequency code of the header read by createDtsFormat.
  public static final int[] frequencyTable = new int[] {};
  // Sample rates indexed by the sample rate code of a DTS HD header.
  public static final int[] sampleRateTable = new int[] {};

  // Bitrates indexed by the rate code of the header read by createDtsFormat.
  public static final int[] bitrateTable = new int[] {};
  // Bit widths of the DTS UHD header size field.
  public static final int[] channelMaskBits = {5, 8, 10, 12};
  // Bit widths of the DTS UHD metadata chunk size fields.
  public static final int[] chunkBits = {6, 9, 12, 15};
  // Bit widths of the DTS UHD chunk id that is kept between frames.
  public static final int[] chunkIdBits = {2, 4, 6, 8};
  // Bit widths of the DTS UHD chunk size that follows a non-zero chunk id.
  public static final int[] chunkSizeBits = {9, 11, 13, 16};
  // Bit widths of the size field read by getUhdHeaderSize.
  public static final int[] presentationBits = {5, 8, 10, 12};

  /** Returns the size field found after the first 42 bits of the frame, plus one. */
  public static int readCoreFrameCount(byte[] frame) {
    BitStreamReader bitstreamReader = toUnescapedBits(frame);
    bitstreamReader.advanceBits(42);
    // The flag selects a 12 or 8 bit wide size field.
    return bitstreamReader.readBits(bitstreamReader.readBoolean() ? 12 : 8) + 1;
  }

  /**
   * Returns whether the peeked data starts with a frame of type 1 that is directly followed by a
   * frame of type 2, as reported by {@link #getFrameType(int)}.
   */
  public static boolean isCoreFollowedByExtension(PeekableInput input, int length)
      throws IOException {
    ByteArrayReader scratch = new ByteArrayReader(length);
    if (!input.peekFully(scratch.getData(), 0, length, true)) {
      return false;
    }
    input.resetPeekPosition();
    if (getFrameType(scratch.peekInt()) == 1) {
      if (scratch.bytesLeft() < 10) {
        return false;
      }
      byte[] header = new byte[10];
      scratch.readBytes(header, 0, 10);
      scratch.setPosition(0);
      int frameSize = getFrameSize(header);
      if (frameSize > 0 && scratch.bytesLeft() >= frameSize + 4) {
        scratch.skipBytes(frameSize);
        if (getFrameType(scratch.readInt()) == 2) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Reads a value whose bit width is chosen by up to three leading set bits. If {@code addOffset}
   * is set, the ranges of all shorter widths are added to the value.
   */
  public static int readVariableLengthValue(
      BitStreamReader reader, int[] lengths, boolean addOffset) {
    int index = 0;
    for (int i = 0; i < 3 && reader.readBoolean(); i++) {
      index++;
    }
    int offset = 0;
    if (addOffset) {
      for (int i = 0; i < index; i++) {
        offset += 1 << lengths[i];
      }
    }
    return offset + reader.readBits(lengths[index]);
  }

  /**
   * Returns a reader over the frame in big-endian order with 16-bit words, swapping bytes of
   * little-endian frames and packing frames that use 14 bits per word.
   */
  public static BitStreamReader toUnescapedBits(byte[] frame) {
    byte firstByte = frame[0];
    if (firstByte != 127 && firstByte != 100 && firstByte != 64 && firstByte != 113) {
      byte[] data = Arrays.copyOf(frame, frame.length);
      if (isLittleEndian(data)) {
        for (int i = 0; i < data.length - 1; i += 2) {
          byte temp = data[i];
          int next = i + 1;
          data[i] = data[next];
          data[next] = temp;
        }
      }
      BitStreamReader bitstreamReader = new BitStreamReader(data);
      if (data[0] == 31) {
        // Keep the low 14 bits of every 16-bit word.
        BitStreamReader wordReader = new BitStreamReader(data);
        while (wordReader.bitsLeft() >= 16) {
          wordReader.advanceBits(2);
          bitstreamReader.putBits(wordReader.readBits(14), 14);
        }
      }
      bitstreamReader.reset(data);
      return bitstreamReader;
    }
    return new BitStreamReader(frame);
  }

  /** Compares the CRC stored in the two bytes before {@code length} with the preceding data. */
  public static void checkCrc(byte[] frame, int length) throws ParserException {
    if (length < 2 || length > frame.length) {
      throw ParserException.createForMalformedContainer("Invalid DTS UHD header size: " + length, null);
    }
    int crcOffset = length - 2;
    int storedCrcHigh = frame[crcOffset] << 8 & 0xffff;
    if ((frame[length - 1] & 0xff | storedCrcHigh)
        != MediaUtils.crc16(frame, 0, crcOffset, 65535)) {
      throw ParserException.createForMalformedContainer("CRC check failed", null);
    }
  }

  /** Returns the frame size in bytes read from the first ten bytes of a frame. */
  public static int getFrameSize(byte[] header) {
    boolean uses14BitWords = false;
    byte firstByte = header[0];
    int frameSize;
    if (firstByte == -2) {
      frameSize = ((header[6] & 0xf0) >> 4 | (header[4] & 3) << 12 | (header[7] & 0xff) << 4) + 1;
    } else if (firstByte == -1) {
      frameSize = ((header[9] & 0x3c) >> 2 | (header[7] & 3) << 12 | (header[6] & 0xff) << 4) + 1;
      uses14BitWords = true;
    } else if (firstByte == 31) {
      frameSize = ((header[8] & 0x3c) >> 2 | (header[6] & 3) << 12 | (header[7] & 0xff) << 4) + 1;
      uses14BitWords = true;
    } else {
      frameSize = ((header[7] & 0xf0) >> 4 | (header[5] & 3) << 12 | (header[6] & 0xff) << 4) + 1;
    }
    return uses14BitWords ? frameSize * 16 / 14 : frameSize;
  }

  /** Parses a DTS HD header. */
  public static DtsStreamInfo parseDtsHdHeader(byte[] header) throws ParserException {
    BitStreamReader bitstreamReader = toUnescapedBits(header);
    bitstreamReader.advanceBits(40);
    int extensionIndex = bitstreamReader.readBits(2);
    int frameSizeBits;
    int headerSizeBits;
    if (!bitstreamReader.readBoolean()) {
      frameSizeBits = 16;
      headerSizeBits = 8;
    } else {
      frameSizeBits = 20;
      headerSizeBits = 12;
    }
    bitstreamReader.advanceBits(headerSizeBits);
    int frameSize = bitstreamReader.readBits(frameSizeBits) + 1;
    boolean staticFieldsPresent = bitstreamReader.readBoolean();
    int channelCount = -1;
    int frameDuration = 0;
    int clockCode;
    if (staticFieldsPresent) {
      clockCode = bitstreamReader.readBits(2);
      int durationTicks = (bitstreamReader.readBits(3) + 1) * 512;
      if (bitstreamReader.readBoolean()) {
        bitstreamReader.advanceBits(36);
      }
      int presentationCount = bitstreamReader.readBits(3) + 1;
      int assetCount = bitstreamReader.readBits(3) + 1;
      if (presentationCount != 1 || assetCount != 1) {
        throw ParserException.createForUnsupportedContainerFeature(
            "Multiple audio presentations or assets not supported");
      }
      int maskBits = extensionIndex + 1;
      int mask = bitstreamReader.readBits(maskBits);
      for (int i = 0; i < maskBits; i++) {
        if ((mask >> i & 1) == 1) {
          bitstreamReader.advanceBits(8);
        }
      }
      if (bitstreamReader.readBoolean()) {
        bitstreamReader.advanceBits(2);
        int skipBits = (bitstreamReader.readBits(2) + 1) << 2;
        int skipCount = bitstreamReader.readBits(2) + 1;
        for (int i = 0; i < skipCount; i++) {
          bitstreamReader.advanceBits(skipBits);
        }
      }
      frameDuration = durationTicks;
    } else {
      clockCode = -1;
    }
    bitstreamReader.advanceBits(frameSizeBits);
    bitstreamReader.advanceBits(12);
    int sampleRate;
    if (staticFieldsPresent) {
      if (bitstreamReader.readBoolean()) {
        bitstreamReader.advanceBits(4);
      }
      if (bitstreamReader.readBoolean()) {
        bitstreamReader.advanceBits(24);
      }
      if (bitstreamReader.readBoolean()) {
        bitstreamReader.skipBytes(bitstreamReader.readBits(10) + 1);
      }
      bitstreamReader.advanceBits(5);
      sampleRate = sampleRateTable[bitstreamReader.readBits(4)];
      channelCount = bitstreamReader.readBits(8) + 1;
    } else {
      sampleRate = -2147483647;
    }
    long durationUs;
    if (staticFieldsPresent) {
      int clockRate;
      switch (clockCode) {
        case 0:
          clockRate = 32000;
          break;
        case 1:
          clockRate = 44100;
          break;
        case 2:
          clockRate = 48000;
          break;
        default:
          throw ParserException.createForMalformedContainer(
              "Unsupported reference clock code in DTS HD header: " + clockCode, null);
      }
      durationUs = MediaUtils.scaleLargeValue(frameDuration, 1000000L, clockRate);
    } else {
      durationUs = -9223372036854775807L;
    }
    return new DtsStreamInfo("", channelCount, sampleRate, frameSize, durationUs, 0);
  }

  /** Returns whether the first byte marks a frame whose 16-bit words are byte-swapped. */
  public static boolean isLittleEndian(byte[] frame) {
    byte firstByte = frame[0];
    return firstByte == -2
        || firstByte == -1
        || firstByte == 37
        || firstByte == -14
        || firstByte == -24;
  }

  /** Returns the frame type for a sync word, or 0 if the word is not known. */
  public static int getFrameType(int word) {
    if (word == 2147385345 || word == -25230976 || word == 536864768 || word == -14745368) {
      return 1;
    }
    if (word == 1683496997 || word == 622876772) {
      return 2;
    }
    if (word == 1078008818 || word == -233094848) {
      return 3;
    }
    if (word == 1908687592 || word == -398277519) {
      return 4;
    }
    return 0;
  }

  /** Returns the number of samples in the frame at the buffer's position. */
  public static int getSampleCount(ByteBuffer buffer) {
    if (buffer.getInt(0) == -233094848 || buffer.getInt(0) == -398277519) {
      return 1024;
    }
    if (buffer.getInt(0) == 622876772) {
      return 4096;
    }
    int position = buffer.position();
    byte firstByte = buffer.get(position);
    int blockCount;
    if (firstByte == -2) {
      blockCount = (buffer.get(position + 4) & 0xfc) >> 2 | (buffer.get(position + 5) & 1) << 6;
    } else if (firstByte == -1) {
      blockCount = (buffer.get(position + 7) & 0x3c) >> 2 | (buffer.get(position + 4) & 7) << 4;
    } else if (firstByte == 31) {
      blockCount = (buffer.get(position + 6) & 0x3c) >> 2 | (buffer.get(position + 5) & 7) << 4;
    } else {
      blockCount = (buffer.get(position + 5) & 0xfc) >> 2 | (buffer.get(position + 4) & 1) << 6;
    }
    return (blockCount + 1) * 32;
  }

  /** Returns the size of a DTS UHD header. */
  public static int getUhdHeaderSize(byte[] header) {
    BitStreamReader bitstreamReader = toUnescapedBits(header);
    bitstreamReader.advanceBits(32);
    return readVariableLengthValue(bitstreamReader, presentationBits, true) + 1;
  }

  /** Returns the number of samples in the frame. */
  public static int readSampleCount(byte[] frame) {
    byte firstByte = frame[0];
    int blockCount;
    if (firstByte == -2) {
      blockCount = (frame[4] & 0xfc) >> 2 | (frame[5] & 1) << 6;
    } else if (firstByte == -1) {
      blockCount = (frame[7] & 0x3c) >> 2 | (frame[4] & 7) << 4;
    } else if (firstByte == 31) {
      blockCount = (frame[6] & 0x3c) >> 2 | (frame[5] & 7) << 4;
    } else {
      blockCount = (frame[5] & 0xfc) >> 2 | (frame[4] & 1) << 6;
    }
    return (blockCount + 1) * 32;
  }

  /**
   * Parses a DTS UHD header. {@code chunkId} keeps the chunk id read from the last sync frame, as
   * non-sync frames do not carry it.
   */
  public static DtsStreamInfo parseUhdHeader(byte[] header, AtomicInteger chunkId)
      throws ParserException {
    BitStreamReader bitstreamReader = toUnescapedBits(header);
    int syncWord = bitstreamReader.readBits(32);
    int metadataChunkCount = syncWord == 1078008818 ? 1 : 0;
    int headerSize = readVariableLengthValue(bitstreamReader, channelMaskBits, true) + 1;
    int sampleRate;
    long durationUs;
    if (metadataChunkCount != 0) {
      if (!bitstreamReader.readBoolean()) {
        throw ParserException.createForUnsupportedContainerFeature(
            "Only supports full channel mask-based audio presentation");
      }
      checkCrc(header, headerSize);
      int baseDurationIndex = bitstreamReader.readBits(2);
      int baseDuration;
      switch (baseDurationIndex) {
        case 0:
          baseDuration = 512;
          break;
        case 1:
          baseDuration = 480;
          break;
        case 2:
          baseDuration = 384;
          break;
        default:
          throw ParserException.createForMalformedContainer(
              "Unsupported base duration index in DTS UHD header: " + baseDurationIndex, null);
      }
      int frameDuration = baseDuration * (bitstreamReader.readBits(3) + 1);
      int clockRateIndex = bitstreamReader.readBits(2);
      int clockRate;
      switch (clockRateIndex) {
        case 0:
          clockRate = 32000;
          break;
        case 1:
          clockRate = 44100;
          break;
        case 2:
          clockRate = 48000;
          break;
        default:
          throw ParserException.createForMalformedContainer(
              "Unsupported clock rate index in DTS UHD header: " + clockRateIndex, null);
      }
      if (bitstreamReader.readBoolean()) {
        bitstreamReader.advanceBits(36);
      }
      sampleRate = (1 << bitstreamReader.readBits(2)) * clockRate;
      durationUs = MediaUtils.scaleLargeValue(frameDuration, 1000000L, clockRate);
    } else {
      sampleRate = -2147483647;
      durationUs = -9223372036854775807L;
    }
    int metadataSize = 0;
    for (int i = 0; i < metadataChunkCount; i++) {
      metadataSize += readVariableLengthValue(bitstreamReader, chunkBits, true);
    }
    if (metadataChunkCount != 0) {
      chunkId.set(readVariableLengthValue(bitstreamReader, chunkIdBits, true));
    }
    int audioChunkSize =
        chunkId.get() != 0 ? readVariableLengthValue(bitstreamReader, chunkSizeBits, true) : 0;
    return new DtsStreamInfo(
        "", 2, sampleRate, headerSize + (metadataSize + audioChunkSize), durationUs, 0);
  }

  /** Returns the format described by the header at the start of {@code frame}. */
  public static Format createDtsFormat(
      byte[] frame,
      String trackId,
      String language,
      int selectionFlags,
      String mimeType,
      DrmInitData drmInitData) {
    BitStreamReader bitstreamReader = toUnescapedBits(frame);
    bitstreamReader.advanceBits(60);
    int channelCount = channelCountsByAmode[bitstreamReader.readBits(6)];
    int sampleRate = frequencyTable[bitstreamReader.readBits(4)];
    int rate = bitstreamReader.readBits(5);
    int bitrate = rate >= bitrateTable.length ? Format.NO_VALUE : (bitrateTable[rate] * 1000) / 2;
    bitstreamReader.advanceBits(10);
    boolean nEXTENSION_AUDIO_PRSENT = bitstreamReader.readBits(2) > 0;
    channelCount += nEXTENSION_AUDIO_PRSENT ? 1 : 0;
    return new Format.Builder()
        .setId(trackId)
        .setContainerMimeType(mimeType)
        .setSampleMimeType("")
        .setAverageBitrate(bitrate)
        .setChannelCount(channelCount)
        .setSampleRate(sampleRate)
        .setDrmInitData(drmInitData)
        .setLanguage(language)
        .setRoleFlags(selectionFlags)
        .build();
  }

  /** Values read from a DTS HD or DTS UHD header. */
  public static final class DtsStreamInfo {

    public final String label;
    public final int channelCount;
    public final int sampleRate;
    public final int frameSize;
    public final long durationUs;
    public final int bitrate;

    public DtsStreamInfo(
        String label, int channelCount, int sampleRate, int frameSize, long durationUs, int bitrate) {
      this.label = label;
      this.channelCount = channelCount;
      this.sampleRate = sampleRate;
      this.frameSize = frameSize;
      this.durationUs = durationUs;
      this.bitrate = bitrate;
    }
  }

}
