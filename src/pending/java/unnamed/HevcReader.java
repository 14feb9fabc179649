/*
 * Splits an H.265 byte stream into NAL units, hands every byte to trackOutput as sample data and
 * reports where samples start and end. consume scans each buffer for start codes and feeds the
 * bytes between them to the parameter-set buffers, the SEI buffers and SeiState; at each boundary
 * it calls handleNalUnitEnd and then handleNalUnitStart. Until a VPS, SPS and PPS are all
 * complete, the reader buffers them and then builds the track Format once. SEI payloads go to
 * output. init must run first, because prepare checks that it has set trackOutput and seiState.
 */
package unnamed;

import java.util.Collections;
import androidx.media3.common.util.ParsableByteArray;

public final class HevcReader implements PayloadReader {

    /**
     * Passed to findNalUnit on every scan and cleared only by reset, so they persist between
     * consume calls.
     */
    public final boolean[] prefixFlags;

    public final ChunkBuffer vps;
    public final ChunkBuffer sps;
    public final ChunkBuffer pps;
    public final ChunkBuffer prefixSei;
    public final ChunkBuffer suffixSei;

    public final ParsableByteArray seiBuffer;
    public final TrackOutput output;

    /**
     * Set once the format is emitted. From then on parameter sets are no longer buffered, and
     * SeiState may write sample metadata.
     */
    public boolean hasOutputFormat;
    /**
     * Running total of bytes handed to sampleData since the last reset; NAL boundaries are turned
     * into absolute positions against it.
     */
    public long position;
    public long timeUs;

    public String trackId;
    public Decoder3 trackOutput;
    public SeiState seiState;

    public final String language;

    public HevcReader(TrackOutput output, String language) {

        this.output = output;
        this.language = language;

        prefixFlags = new boolean[3];

        // The values 32, 33, 34, 39 and 40 are the H.265 NAL types of VPS, SPS, PPS, prefix SEI
        // and suffix SEI, matching the field names. Each buffer is offered the type of every new
        // unit through markMatched.
        vps = new ChunkBuffer(32, 128);
        sps = new ChunkBuffer(33, 128);
        pps = new ChunkBuffer(34, 128);

        prefixSei = new ChunkBuffer(39, 128);
        suffixSei = new ChunkBuffer(40, 128);

        // Also restored by reset. SeiState copies this time into lastTimeUs and emits no sample
        // metadata while it equals this value, so nothing is written before seek supplies a time.
        this.timeUs = -9223372036854775807L;

        seiBuffer = new ParsableByteArray();
    }

    private void prepare() {
        Preconditions3.requireNonNull(trackOutput);
        Util2.checkNotNull(seiState);
    }

    @Override
    public void seek(long pesTimeUs, int flags) {
        this.timeUs = pesTimeUs;
    }

    @Override
    public void packetFinished(boolean isEndOfInput) {
        this.prepare();

        // At end of input the last unit is closed at the current total, and a start of type 48
        // follows. Type 48 is neither a slice, a suffix SEI nor a prefix type, so onNalUnitStart
        // emits the pending sample once the format is known, and nothing new begins.
        if (isEndOfInput) {
            this.output.flush();

            this.handleNalUnitEnd(this.position, 0, 0, this.timeUs);
            this.handleNalUnitStart(this.position, 0, 48, this.timeUs);
        }

    }

    @Override
    public void consume(ParsableByteArray buffer) {
        this.prepare();

        // The whole remainder is counted and handed to sampleData before scanning, so every
        // boundary found afterwards lies behind this.position. The scan uses the saved data,
        // position and limit.
        while (buffer.bytesLeft() > 0) {
            int position = buffer.getPosition();
            int limit = buffer.getLimit();
            byte[] data = buffer.getData();

            this.position += buffer.bytesLeft();
            this.trackOutput.sampleData(buffer, buffer.bytesLeft());

            int ptr;
            int startCodeLength;

            for (; position < limit; position = ptr + startCodeLength) {

                ptr = NalUnitUtil.findNalUnit(data, position, limit, this.prefixFlags);

                // ptr == limit means there is no further start code in this buffer: the tail is
                // appended to the open unit and the call returns.
                if (ptr == limit) {
                    this.appendNalData(data, position, limit);
                    return;
                }

                int nalUnitType = NalUnitUtil.getNalUnitType(data, ptr);

                // a zero byte before the three-byte start code makes it a four-byte one
                if (ptr > 0 && data[ptr - 1] == 0) {
                    --ptr;
                    startCodeLength = 4;
                } else {
                    startCodeLength = 3;
                }

                // Only bytes in front of the start code go to the open unit. If ptr lies before
                // position, nothing is appended, and the overlap (2 for ptr = position - 2) is
                // passed to handleNalUnitEnd as the count for finish.
                int lengthToNalUnit = ptr - position;
                if (lengthToNalUnit > 0) this.appendNalData(data, position, ptr);

                int bytesWrittenPastPosition = limit - ptr;
                // Worked example: this.position is 1100 after a 100-byte buffer, and a start code
                // at ptr 40 leaves 60 bytes past it, giving absolute position 1040. A four-byte
                // code at 39 gives 61 bytes and position 1039. The next scan starts at 43 either
                // way.
                long absolutePosition = this.position - bytesWrittenPastPosition;

                int discardPadding = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;

                // End must come before start: handleNalUnitEnd closes the previous unit using the
                // current SeiState fields, and handleNalUnitStart then overwrites those fields for
                // the new unit.
                this.handleNalUnitEnd(absolutePosition, bytesWrittenPastPosition, discardPadding, this.timeUs);
                this.handleNalUnitStart(absolutePosition, bytesWrittenPastPosition, nalUnitType, this.timeUs);
            }
        }

    }

    @Override
    public void init(ConfigurableSession session, IdGenerator stream) {
        stream.generateNewId2();

        this.trackId = stream.getIdText();
        // SeiState writes its sample metadata to this same stream, and output is initialised last
        // with the same session and id generator.
        this.trackOutput = session.createStream(stream.getId(), 2);
        this.seiState = new SeiState(this.trackOutput);

        this.output.init(session, stream);
    }

    @Override
    public void reset() {
        // hasOutputFormat and trackId are kept, so after a reset parameter sets are not collected
        // again and no new format is built.
        this.position = 0L;
        this.timeUs = -9223372036854775807L;

        NalUnitUtil.clearPrefixFlags(this.prefixFlags);

        this.vps.reset();
        this.sps.reset();
        this.pps.reset();

        this.prefixSei.reset();
        this.suffixSei.reset();

        this.output.reset();

        if (this.seiState != null) {
            this.seiState.reset();
        }

    }

    private void handleNalUnitEnd(long position, int offset, int nalUnitLength, long pesTimeUs) {
        // nalUnitLength is the overlap count from consume, or 0 from packetFinished, and is given
        // to every finish call.
        this.seiState.onNalUnit(position, offset, this.hasOutputFormat);

        if (!this.hasOutputFormat) {
            this.vps.finish(nalUnitLength);
            this.sps.finish(nalUnitLength);
            this.pps.finish(nalUnitLength);

            // The format is built only when all three parameter sets are complete, and only once,
            // since hasOutputFormat then skips this block.
            if (this.vps.isComplete() && this.sps.isComplete() && this.pps.isComplete()) {
                androidx.media3.common.Format format = buildFormat(this.trackId, this.vps, this.sps, this.pps, this.language);

                this.trackOutput.format(format);

                Preconditions3.checkState(format.BUi != -1);

                this.output.setBitrate(format.BUi);
                this.hasOutputFormat = true;
            }
        }

        if (this.prefixSei.finish(nalUnitLength)) {
            int n = NalUnitUtil.unescapedSize(this.prefixSei.data, this.prefixSei.size);

            this.seiBuffer.setData(this.prefixSei.data, n);
            // Reading starts five bytes into the buffered unit: the three bytes buildFormat also
            // skips when parsing the SPS, plus two more, the length of an H.265 NAL unit header.
            this.seiBuffer.skipBytes(5);

            this.output.sendSei(pesTimeUs, this.seiBuffer);
        }

        if (this.suffixSei.finish(nalUnitLength)) {
            int n = NalUnitUtil.unescapedSize(this.suffixSei.data, this.suffixSei.size);

            this.seiBuffer.setData(this.suffixSei.data, n);
            this.seiBuffer.skipBytes(5);

            this.output.sendSei(pesTimeUs, this.seiBuffer);
        }

    }

    public final void handleNalUnitStart(long position, int offset, int nalUnitType, long pesTimeUs) {

        // Parameter-set buffers stop tracking once the format exists, while both SEI buffers
        // always track, so SEI reaches output for the whole stream.
        this.seiState.onNalUnitStart(position, offset, nalUnitType, pesTimeUs, this.hasOutputFormat);

        if (!this.hasOutputFormat) {
            this.vps.markMatched(nalUnitType);
            this.sps.markMatched(nalUnitType);
            this.pps.markMatched(nalUnitType);
        }

        this.prefixSei.markMatched(nalUnitType);
        this.suffixSei.markMatched(nalUnitType);
    }

    private void appendNalData(byte[] data, int offset, int limit) {
        // Every byte between start codes reaches SeiState and the SEI buffers, and, until the
        // format exists, the parameter-set buffers.
        this.seiState.onNalData(data, offset, limit);

        if (!this.hasOutputFormat) {
            this.vps.append(data, offset, limit);
            this.sps.append(data, offset, limit);
            this.pps.append(data, offset, limit);
        }

        this.prefixSei.append(data, offset, limit);
        this.suffixSei.append(data, offset, limit);
    }

    public static androidx.media3.common.Format buildFormat(String playerId, ChunkBuffer vps, ChunkBuffer sps, ChunkBuffer pps, String metadata) {

        int n = vps.size;
        // Initialization data is the VPS, SPS and PPS bytes back to back in that order; sizes 24,
        // 60 and 10 give one 94-byte array.
        byte[] data = new byte[vps.size + sps.size + pps.size];

        System.arraycopy(vps.data, 0, data, 0, n);

        System.arraycopy(sps.data, 0, data, vps.size, sps.size);
        System.arraycopy(pps.data, 0, data, vps.size + sps.size, pps.size);

        // The SPS is parsed from offset 3. A missing profile tier level leaves the codec string
        // null.
        NalUnitUtil.SpsData spsNalUnit = NalUnitUtil.parseSpsNalUnit(sps.data, 3, sps.size, null);

        NalUnitUtil.ProfileTierLevel localProfileTierLevel = spsNalUnit.profileTierLevel;

        String s = localProfileTierLevel != null ? CodecStrings.buildHevcCodecString(
                localProfileTierLevel.profileSpace,
                localProfileTierLevel.tierFlag,
                localProfileTierLevel.profileIdc,
                localProfileTierLevel.compatibilityFlags,
                localProfileTierLevel.constraintFlags,
                localProfileTierLevel.levelIdc) : null;

        // The parsed bit depths are offsets from 8, so a parsed 2 yields 10-bit luma. The last
        // parameter becomes the container MIME type.
        return new androidx.media3.common.Format
                .Builder()
                .setId(playerId)
                .setContainerMimeType(metadata)
                .setSampleMimeType("video/hevc")
                .setCodecs(s)
                .setWidth(spsNalUnit.width)
                .setHeight(spsNalUnit.height)
                .setPixelWidthHeightRatio(spsNalUnit.pixelAspectRatio)
                .setMaxNumReorderSamples(spsNalUnit.maxNumReorderPictures)
                .setColorInfo(
                        new ColorInfo.Builder()
                                .setPrimaries(spsNalUnit.colorPrimaries)
                                .setMatrix(spsNalUnit.colorMatrix)
                                .setRange(spsNalUnit.colorRange)
                                .setLumaBitDepth(spsNalUnit.lumaBitDepth + 8)
                                .setChromaBitDepth(spsNalUnit.chromaBitDepth + 8)
                                .build())
                .setMaxSubLayers(spsNalUnit.maxSubLayers)
                .setFrameRate(spsNalUnit.frameRate)
                .Tfk(spsNalUnit.spsId + 1)
                .setInitializationData(Collections.singletonList(data))
                .build();
    }

    /**
     * Decides where samples begin and end and whether each is a keyframe, from the type and
     * first-slice flag of each NAL unit, and writes sample metadata to trackOutput.
     */
    public static final class SeiState {
        public final Decoder3 trackOutput;

        public boolean waitingForHeader;
        public boolean firstSliceInPic;
        public boolean isPrefixNal;
        public boolean pendingSample;
        public boolean hasPrefixNal;
        public boolean outputKeyframe;
        public boolean isIrap;

        /**
         * nalPosition and timeUs belong to the unit being read; lastNalPosition and lastTimeUs
         * mark the start of the pending sample.
         */
        public long nalPosition;
        public long timeUs;
        public long lastNalPosition;
        public long lastTimeUs;

        /**
         * Count of the current unit's bytes seen so far while its header byte is still awaited.
         */
        public int bytesRead;

        public SeiState(Decoder3 trackOutput) {
            this.trackOutput = trackOutput;
        }

        /**
         * Position, time and keyframe fields are left as they are. A sample is emitted only after
         * pendingSample is set again, and setting it copies fresh values.
         */
        public void reset() {
            this.waitingForHeader = false;
            this.firstSliceInPic = false;
            this.isPrefixNal = false;
            this.pendingSample = false;
            this.hasPrefixNal = false;
        }

        /**
         * Emits the pending sample from lastNalPosition up to the current unit's start; 1000 and
         * 1500 give a 500-byte sample, flagged 1 when it is a keyframe. offset is the number of
         * bytes written after the sample's end. Nothing is written for an empty sample or while
         * the start time equals the reader's initial value.
         */
        public final void outputPendingSei(int offset) {
            long sampleTimeUs = lastTimeUs;

            if (sampleTimeUs != -9223372036854775807L) {
                long currentNalPosition = nalPosition;
                long localLastNalPosition = lastNalPosition;

                if (currentNalPosition != localLastNalPosition) {

                    int keyframe = this.outputKeyframe ? 1 : 0;

                    int size = (int) (currentNalPosition - localLastNalPosition);

                    this.trackOutput.sampleMetadata(sampleTimeUs, keyframe, size, offset, null);
                }
            }
        }

        public void onNalUnit(long nalPosition, int endOffset, boolean hasOutputFormat) {

            // A first slice that follows prefix units only sets the keyframe flag, because the
            // sample already began at the first prefix unit.
            if (this.hasPrefixNal && this.firstSliceInPic) {
                this.outputKeyframe = this.isIrap;
                this.hasPrefixNal = false;
                return;
            }

            if (!this.isPrefixNal && !this.firstSliceInPic) {
                return;
            }

            if (hasOutputFormat && this.pendingSample) {
                // The sample ends where this unit starts, so this unit's length is added to the
                // offset. endOffset 60 and a unit spanning 1040 to 1100 give 120.
                this.outputPendingSei(endOffset + (int) (nalPosition - this.nalPosition));
            }

            this.lastNalPosition = this.nalPosition;
            this.lastTimeUs = this.timeUs;
            this.outputKeyframe = this.isIrap;

            this.pendingSample = true;
        }

        public void onNalData(byte[] data, int offset, int limit) {

            if (this.waitingForHeader) {
                int read = this.bytesRead;

                // The header byte is the third byte of the unit, counted across chunks. With 1
                // byte seen earlier, a new chunk at offset 0 reads data[1]. The top bit is the
                // H.265 first_slice_segment_in_pic_flag.
                int headerOffset = offset + 2 - read;

                if (headerOffset < limit) {
                    this.firstSliceInPic = (data[headerOffset] & 128) != 0;
                    this.waitingForHeader = false;
                } else {
                    this.bytesRead = read + (limit - offset);
                }
            }
        }

        public static boolean isPrefixNalType(int nalUnitType) {
            // H.265 types 32 to 35 and 39: VPS, SPS, PPS, access unit delimiter and prefix SEI.
            return 32 <= nalUnitType && nalUnitType <= 35 || nalUnitType == 39;
        }

        public static boolean isSliceOrSuffixSei(int nalUnitType) {
            // Types below 32 are H.265 VCL slice types and 40 is suffix SEI; neither ends the
            // pending sample in onNalUnitStart.
            return nalUnitType < 32 || nalUnitType == 40;
        }

        public void onNalUnitStart(long position, int endOffset, int nalUnitType, long pesTimeUs, boolean hasOutputFormat) {
            this.firstSliceInPic = false;
            this.isPrefixNal = false;

            this.timeUs = pesTimeUs;
            this.bytesRead = 0;

            this.nalPosition = position;

            // Any other unit ends the pending sample, unless prefix units are already attached to
            // the next sample. Only the first prefix unit in a run sets isPrefixNal, so the new
            // sample starts there.
            if (!isSliceOrSuffixSei(nalUnitType)) {

                if (this.pendingSample && !this.hasPrefixNal) {
                    if (hasOutputFormat) {
                        this.outputPendingSei(endOffset);
                    }

                    this.pendingSample = false;
                }

                if (isPrefixNalType(nalUnitType)) {
                    this.isPrefixNal = !this.hasPrefixNal;
                    this.hasPrefixNal = true;
                }
            }

            // Types 16 to 21 are H.265 IRAP pictures and mark keyframes. The header byte is read
            // for these and for types 0 to 9.
            boolean isIrap = nalUnitType >= 16 && nalUnitType <= 21;

            this.isIrap = isIrap;
            this.waitingForHeader = isIrap || nalUnitType <= 9;
        }


    }

}
