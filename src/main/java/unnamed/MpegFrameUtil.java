/*
 * Reads 32-bit MPEG audio frame headers. parseHeader fills a FrameHeader with version, MIME type,
 * sample rate, bitrate, channel count, samples per frame and frame size. getFrameSize and
 * getHeaderSamples run the same checks and return -1 on a bad header. Each path first tests the
 * sync bits, then rejects the reserved version, layer, bitrate and sample-rate codes before
 * indexing the tables. Version and layer are the raw two-bit header codes: versions 3, 2 and 0
 * select the base, halved and quartered sample rates, and layers 3, 2 and 1 pick the first, second
 * and third MIME string.
 */
package unnamed;

public final class MpegFrameUtil {
    public static final String[] mimeTypes = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /**
     * Base rates for sample-rate codes 0 to 2; code 3 is rejected everywhere.
     */
    public static final int[] samplingRates = {44100, 48000, 32000};
    /**
     * Each bitrate table holds 14 entries for codes 1 to 14, read at code - 1; codes 0 and 15
     * never reach them.
     */
    public static final int[] bitrateTableL1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] bitrateTableL2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] bitrateTableL3 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] bitrateTableV2 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] bitrateTableV2Alt = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    public static final class FrameHeader {
        public int version;
        public String mimeType;
        public int frameSize;
        public int sampleRate;
        public int channels;
        public int bitrate;
        public int samplesPerFrame;

        /**
         * Returns false and leaves every field untouched when any check fails, since fields are
         * only written after the last rejection.
         */
        public boolean parseHeader(int header) {
            int version;  // Declare version here
            int bitrateIndex;  // Declare bitrateIndex here

            if (!MpegFrameUtil.isValid(header)) {
                return false;
            }
            version = header >>> 19 & 3;
            if (version == 1) {
                return false;
            }
            int layer = header >>> 17 & 3;
            if (layer == 0) {
                return false;
            }
            bitrateIndex = header >>> 12 & 0xf;

            if (bitrateIndex == 0 || bitrateIndex == 15) {
                return false;
            }
            int samplingRateIndex = header >>> 10 & 3;
            if (samplingRateIndex == 3) {
                return false;
            }
            this.version = version;
            // getSamplingRates returns the MIME strings, so layer 3 yields index 0 and layer 1
            // yields index 2.
            this.mimeType = MpegFrameUtil.getSamplingRates()[3 - layer];
            this.sampleRate = MpegFrameUtil.getSamplingRates2()[samplingRateIndex];
            if (version == 2) {
                this.sampleRate /= 2;
            } else if (version == 0) {
                this.sampleRate /= 4;
            }
            int padding = header >>> 9 & 1;
            this.samplesPerFrame = MpegFrameUtil.getSamplesPerFrame(version, layer);
            // Layer code 3 frames are counted in four-byte slots: version 3, code 1, 44100 Hz
            // gives 32000*12/44100 = 8, then (8 + 0) * 4 = 32 bytes.
            if (layer == 3) {
                this.bitrate = version == 3 ? MpegFrameUtil.getBitrateTableL1()[bitrateIndex - 1] : MpegFrameUtil.getBitrateTableL2()[bitrateIndex - 1];
                this.frameSize = (this.bitrate * 12 / this.sampleRate + padding) * 4;
            } else {
                // The local declared here is a size multiplier, not the field: 144, or 72 for
                // layer code 1 outside version 3.
                int samplesPerFrame;
                if (version == 3) {
                    this.bitrate = layer == 2 ? MpegFrameUtil.getBitrateTableL3()[bitrateIndex - 1] : MpegFrameUtil.getBitrateTableV2()[bitrateIndex - 1];
                    samplesPerFrame = 144;
                } else {
                    this.bitrate = MpegFrameUtil.getBitrateTableV2Alt()[bitrateIndex - 1];
                    samplesPerFrame = layer == 1 ? 72 : 144;
                }
                // Integer division truncates: version 3, layer 1, code 9 (128000) at 44100 Hz
                // gives 144*128000/44100 = 417, plus padding.
                this.frameSize = (samplesPerFrame * this.bitrate / this.sampleRate) + padding;
            }
            // Channel-mode code 3 is single channel; every other code counts as two.
            this.channels = ((header >> 6) & 3) == 3 ? 1 : 2;
            return true;
        }

        /**
         * Copies every field, so the copy is unaffected by a later parseHeader on the source.
         */
        public FrameHeader(FrameHeader frameHeader) {
            this.version = frameHeader.version;
            this.mimeType = frameHeader.mimeType;
            this.frameSize = frameHeader.frameSize;
            this.sampleRate = frameHeader.sampleRate;
            this.channels = frameHeader.channels;
            this.bitrate = frameHeader.bitrate;
            this.samplesPerFrame = frameHeader.samplesPerFrame;
        }

        public FrameHeader() {
        }
    }

    public static int[] getBitrateTableL2() {
        return bitrateTableL2;
    }

    /**
     * Maps the layer code to samples per frame. Layer 0 has no entry and throws, which callers
     * prevent by rejecting it first.
     */
    public static int computeSamplesPerFrame(int version, int layer) {
        if (layer == 1) {
            return version == 3 ? 1152 : 576;
        }
        if (layer == 2) {
            return 1152;
        }
        if (layer == 3) {
            return 384;
        }
        throw new IllegalArgumentException();
    }

    public static int getSamplesPerFrame(int version, int layer) {
        return computeSamplesPerFrame(version, layer);
    }

    public static boolean isValid(int header) {
        return hasSyncWord(header);
    }

    public static String[] getSamplingRates() {
        return mimeTypes;
    }

    public static int[] getBitrateTableL1() {
        return bitrateTableL1;
    }

    public static int[] getSamplingRates2() {
        return samplingRates;
    }

    public static int[] getBitrateTableL3() {
        return bitrateTableL3;
    }

    /**
     * Returns -1 on a failed check, else the same value computeSamplesPerFrame gives for the
     * header's version and layer.
     */
    public static int getHeaderSamples(int header) {
        if (!hasSyncWord(header)) {
            return -1;
        }
        int version = header >>> 19 & 3;
        if (version == 1) {
            return -1;
        }
        int layer = header >>> 17 & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = header >>> 12 & 15;
        if (bitrateIndex == 0 || bitrateIndex == 15 || (header >>> 10 & 3) == 3) {
            return -1;
        }
        return computeSamplesPerFrame(version, layer);
    }

    public static int getFrameSize(int header) {
        if (!hasSyncWord(header)) {
            return -1;
        }
        int version = header >>> 19 & 3;
        if (version == 1) {
            return -1;
        }
        int layer = header >>> 17 & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = header >>> 12 & 15;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return -1;
        }
        int samplingRateIndex = header >>> 10 & 3;
        if (samplingRateIndex == 3) {
            return -1;
        }
        int sampleRate = samplingRates[samplingRateIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }
        int padding = header >>> 9 & 1;
        if (layer == 3) {
            return ((((version == 3 ? bitrateTableL1[bitrateIndex - 1] : bitrateTableL2[bitrateIndex - 1]) * 12) / sampleRate) + padding) * 4;
        }
        // coefficient stays 72 only for layer code 1 outside version 3; version 3 returns above
        // with 144.
        int coefficient = 72;
        if (version == 3) {
            return ((((layer == 2 ? bitrateTableL3[bitrateIndex - 1] : bitrateTableV2[bitrateIndex - 1]) * 144) / sampleRate) + padding);
        }
        int bitrate = bitrateTableV2Alt[bitrateIndex - 1];
        if (layer != 1) {
            coefficient = 144;
        }
        return ((bitrate * coefficient) / sampleRate) + padding;
    }

    public static boolean hasSyncWord(int header) {
        // -2097152 is the int with only its top 11 bits set, so this requires all 11 sync bits to
        // be 1.
        return (header & -2097152) == -2097152;
    }

    public static int[] getBitrateTableV2() {
        return bitrateTableV2;
    }

    public static int[] getBitrateTableV2Alt() {
        return bitrateTableV2Alt;
    }
}
