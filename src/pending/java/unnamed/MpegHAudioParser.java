/*
 * Splits an MPEG-H byte stream, fed in chunks of any size through consume, into samples written to
 * trackOutput; init must create trackOutput before the first consume. A state machine finds a sync
 * word, grows a header window from 2 up to 15 bytes until MpegHHeaderParser.parsePacketInfo
 * accepts it, then forwards format.length payload bytes. Packets of type 0x01 update the output
 * format, 0x11 sets elapsedTicks, and 0x02 closes a sample by writing its metadata. seek sets the
 * flags that skipToSync reads and the next timestamp, and reset restores the starting parse state.
 */
package unnamed;

import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;
import androidx.media3.common.util.ParsableByteArray;

/** Parses a continuous MPEG-H ES byte stream and extracts individual frames. */
public final class MpegHAudioParser implements PayloadReader {
  private static final int STATE_FIND_SYNC = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE = 2;

  public final String trackId;

  /**
   * Backed by 15 bytes but limited to 2; reset(2) keeps the same 15-byte array and returns the
   * limit to 2 with the position at 0.
   */
  public final ParsableByteArray headerBuffer = new ParsableByteArray(new byte[15], 2);
  public final BitStreamReader frameParser = new BitStreamReader();
  /**
   * Receives a copy of each 0x01 and 0x11 payload so it can be parsed once complete; its limit is
   * set to format.length for every packet.
   */
  public final ParsableByteArray payloadBuffer = new ParsableByteArray();

  public Decoder3 trackOutput;
  public String language;

  public MpegHHeaderParser.PacketInfo format = new MpegHHeaderParser.PacketInfo();
  public double timeUs;
  public double pendingTimeUs;
  public int state = STATE_FIND_SYNC;
  public int sampleOffset;
  /**
   * Bytes written to trackOutput since the last sample metadata: the header length plus
   * format.length for each accepted packet.
   */
  public int sampleCount;
  /**
   * Holds the last four bytes scanned by skipToSync, with older bytes shifted out at the top.
   */
  public int bitState;
  public int channelCount = -1;
  public int sampleRate = -2_147_483_647;
  /**
   * Starts at -1, so the first config whose label is not -1 triggers a setFormat.
   */
  public long lastProfileKey = -1L;
  public int elapsedTicks;
  public int flags;
  public boolean pendingSeek;
  /**
   * True after a header is accepted and false while a header is only partly read; seek uses it to
   * tell whether a packet is in progress.
   */
  public boolean needsSync = true;
  /**
   * Set by parseConfig so that the next emitted sample carries flag bit 1.
   */
  public boolean hasPendingOutput;
  public boolean isFirstSample = true;

  public MpegHAudioParser(String trackId) {
    this.trackId = trackId;
    timeUs = -9.223372036854776E18;
    pendingTimeUs = -9.223372036854776E18;
  }

  /**
   * Once a sample has been emitted after a config, the new time is deferred to pendingTimeUs
   * whenever sample bytes are already counted or a header is half read; outputSample switches to
   * it after the current sample. Otherwise the time applies at once. A timeUs of Long.MIN_VALUE +
   * 1 changes neither time, but flags are still updated and pendingSeek may still be set.
   */
  @Override
  public void seek(long timeUs, int flags) {
    this.flags = flags;
    if (!isFirstSample && (sampleCount != 0 || !needsSync)) {
      pendingSeek = true;
    }
    if (timeUs != -9223372036854775807L) {
      if (pendingSeek) {
        pendingTimeUs = timeUs;
      } else {
        this.timeUs = timeUs;
      }
    }
  }

  @Override
  public void onFlush(boolean isDiscontinuity) {
  }

  /**
   * Runs the find-sync, header, sample state machine until data.bytesLeft() reaches 0; a frame may span
   * any number of calls.
   */
  @Override
  public void consume(ParsableByteArray data) throws ParserException {
    // Requires init to have run.
    Checks.checkNotNull(trackOutput);
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FIND_SYNC:
          if (skipToSync(data)) {
            state = STATE_READING_HEADER;
          }
          break;
        case STATE_READING_HEADER:
          // Fills the header window up to its current limit, which may take several calls.
          transferBytes(data, headerBuffer, false);
          if (headerBuffer.bytesLeft() == 0) {
            if (tryPackets()) {
              headerBuffer.setPosition(0);
              // The accepted header bytes, from position 0 to the limit, go to the output ahead of
              // the payload.
              trackOutput.writeSampleData(headerBuffer, headerBuffer.limit());
              headerBuffer.reset(2);
              payloadBuffer.reset(format.length);
              state = STATE_READING_SAMPLE;
              needsSync = true;
            } else if (headerBuffer.limit() < 15) {
              // Header not recognised yet: widen the header window by one byte and retry
              headerBuffer.setLimit(headerBuffer.limit() + 1);
              needsSync = false;
            }
          } else {
            needsSync = false;
          }
          break;
        case STATE_READING_SAMPLE:
          // Config and tick payloads are copied for parsing, and transferBytes rewinds data so
          // that passthrough still forwards the same bytes. For example, 40 bytes of a 100-byte
          // payload in this call leave sampleOffset at 40 and wait for the next chunk.
          if (isValidCodec(format.type)) {
            transferBytes(data, payloadBuffer, true);
          }
          passthrough(data);
          // Once the payload is complete, type 0x02 closes the sample and 0x01 or 0x11 only update
          // state; any other type is just forwarded.
          if (sampleOffset == format.length) {
            if (format.type == 0x01) {
              parseConfig(new BitStreamReader(payloadBuffer.getData()));
            } else if (format.type == 0x11) {
              elapsedTicks = MpegHHeaderParser.parseTicks(new BitStreamReader(payloadBuffer.getData()));
            } else if (format.type == 0x02) {
              outputSample();
            }
            // Returns to header reading, not to the sync search, so back-to-back packets need no
            // resync.
            state = STATE_READING_HEADER;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  /**
   * With bit 2 of the seek flags clear, the rest of the chunk is dropped. With bit 4 clear, bytes
   * are shifted into bitState until isSyncWord matches, then the position moves back three bytes
   * so those bytes are read again as the start of the header. With bit 4 set, sync is taken to be
   * at the current position.
   */
  private boolean skipToSync(ParsableByteArray data) {
    if ((flags & 2) == 0) {
      data.setPosition(data.limit());
      return false;
    }
    if ((flags & 4) == 0) {
      while (data.bytesLeft() > 0) {
        bitState <<= 8;
        bitState |= data.readUnsignedByte();
        if (MpegHHeaderParser.isSyncWord(bitState)) {
          data.setPosition(data.getPosition() - 3);
          bitState = 0;
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Copies min(in.bytesLeft(), out.bytesLeft()) bytes, e.g. 40 when 40 remain in the input and 100 fit the
   * output.
   */
  public final void transferBytes(ParsableByteArray in, ParsableByteArray out, boolean isPayload) {
    int mark = in.getPosition();
    int len = Math.min(in.bytesLeft(), out.bytesLeft());
    in.readBytes(out.getData(), out.getPosition(), len);
    out.skipBytes(len);
    // For payload copies the input position is restored, so only out advances.
    if (isPayload) {
      in.setPosition(mark);
    }
  }

  public final boolean isValidCodec(int codec) {
    return codec == 0x01 || codec == 0x11;
  }

  @Override
  public void init(
      ConfigurableSession extractorOutput, TextDecoder.IdGenerator idGenerator) {
    // language and the stream ID both come from idGenerator after generateNewId2.
    idGenerator.generateNewId2();
    language = idGenerator.getIdText();
    trackOutput = extractorOutput.createStream(idGenerator.getId(), 1);
  }

  @Override
  public void reset() {
    // Leaves flags, format, language and the payload buffer untouched; the next consume begins by
    // searching for sync.
    state = STATE_FIND_SYNC;
    bitState = 0;
    headerBuffer.reset(2);
    sampleOffset = 0;
    sampleCount = 0;
    sampleRate = -2_147_483_647;
    channelCount = -1;
    elapsedTicks = 0;
    lastProfileKey = -1L;
    hasPendingOutput = false;
    pendingSeek = false;
    needsSync = true;
    isFirstSample = true;
    timeUs = -9.223372036854776E18;
    pendingTimeUs = -9.223372036854776E18;
  }

  /**
   * Parses the first limit bytes of the header window into format. On success it starts a new
   * payload at offset 0 and adds the header and payload lengths to sampleCount; for example, a
   * 3-byte header with format.length 200 adds 203.
   */
  public final boolean tryPackets() throws ParserException {
    int limit = headerBuffer.limit();
    frameParser.reset(headerBuffer.getData(), limit);
    if (MpegHHeaderParser.parsePacketInfo(frameParser, format)) {
      sampleOffset = 0;
      sampleCount += format.length + limit;
      return true;
    }
    return false;
  }

  public final void passthrough(ParsableByteArray data) {
    // Writes no more than the bytes still missing from the current payload, so a chunk that also
    // holds the next header stops at the payload's end.
    int size = Math.min(data.bytesLeft(), format.length - sampleOffset);
    trackOutput.writeSampleData(data, size);
    sampleOffset += size;
  }

  /**
   * Stamps the sample with timeUs rounded before it advances. timeUs then moves on by
   * (channelCount - elapsedTicks) * 1e6 / sampleRate, so 1024, 0 and 48000 give about 21333.33, or
   * jumps to pendingTimeUs if a seek was deferred. The size passed is sampleCount, and the
   * counters then restart at 0.
   */
  public final void outputSample() {
    int flags = 0;
    if (hasPendingOutput) {
      flags |= 1;
      isFirstSample = false;
    }
    double sampleDurationUs =
        (((channelCount - elapsedTicks) * 1E06) / (double) sampleRate);
    long fixedTimeUs = Math.round(timeUs);
    if (pendingSeek) {
      pendingSeek = false;
      timeUs = pendingTimeUs;
    } else {
      timeUs += sampleDurationUs;
    }
    trackOutput
        .writeSampleMetadata(fixedTimeUs, flags, sampleCount, /* offset= */ 0, /* cryptoData= */ null);
    hasPendingOutput = false;
    elapsedTicks = 0;
    sampleCount = 0;
  }

  /**
   * Always updates sampleRate and channelCount, but builds a new Format only when format.label
   * differs from the last label seen. The codecs string is mhm1, plus the profile level as two hex
   * digits when it is not -1, so 13 gives mhm1.0D. Initialization data is ByteArrays.BASE and the
   * config bytes, or null when those bytes are null or empty.
   */
  public final void parseConfig(BitStreamReader haspe) throws ParserException {
    MpegHHeaderParser.AudioConfig config = MpegHHeaderParser.parseAudioConfig(haspe);
    sampleRate = config.sampleRate;
    channelCount = config.channelCount;
    if (lastProfileKey != format.label) {
      lastProfileKey = format.label;
      String codecs = "mhm1";
      if (config.profileLevel != -1) {
        codecs += String.format(".%02X", config.profileLevel);
      }
      byte[] conf = config.configData;
      ImmutableList initData =
          conf != null && conf.length > 0 ? ImmutableList.of(ByteArrays.BASE, conf) : null;
      androidx.media3.common.Format mediaFormat =
          new androidx.media3.common.Format.Builder()
              .setId(language)
              .setContainerMimeType(trackId)
              .setSampleMimeType("audio/mhm1")
              .setSampleRate(sampleRate)
              .setCodecs(codecs)
              .setInitializationData(initData)
              .build();
      trackOutput.setFormat(mediaFormat);
    }
    hasPendingOutput = true;
  }
}
