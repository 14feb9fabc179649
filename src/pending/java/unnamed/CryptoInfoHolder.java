/*
 * Keeps sample encryption details both in its own fields and in a MediaCodec.CryptoInfo it owns,
 * so getCryptoInfo returns an object already set up for a codec. configure writes every value to
 * both places and applies the encrypt/skip block pattern through PatternHolder. addClearBytes can
 * later enlarge the clear byte count of the first subsample.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {

    public int subSampleCount;
    public int[] clearDataSizes;
    public int[] encryptedDataSizes;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int encryptBlocks;
    public int skipBlocks;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public final PatternHolder patternHolder = new PatternHolder(cryptoInfo);

    public MediaCodec.CryptoInfo getCryptoInfo() {
        return cryptoInfo;
    }

    public void addClearBytes(int count) {
        // A zero count changes nothing and leaves a null array null.
        if (count != 0) {
            if (this.clearDataSizes == null) {
                int[] sizes = new int[1];
                this.clearDataSizes = sizes;
                // When no clear sizes exist yet, a single-entry array is created and shared with
                // cryptoInfo, so the addition below shows in both.
                this.cryptoInfo.numBytesOfClearData = sizes;
            }

            // Only the first subsample grows: an array of {10, 20} with count 5 becomes {15, 20}.
            this.clearDataSizes[0] += count;
        }

    }

    public void configure(int subSampleCount, int[] clearDataSizes, int[] encryptedDataSizes, byte[] key, byte[] iv,
            int mode, int encryptBlocks, int skipBlocks) {
        MediaCodec.CryptoInfo info = this.cryptoInfo;
        this.subSampleCount = subSampleCount;
        this.clearDataSizes = clearDataSizes;
        this.encryptedDataSizes = encryptedDataSizes;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptBlocks = encryptBlocks;
        this.skipBlocks = skipBlocks;
        info.numSubSamples = subSampleCount;
        // Arrays are stored by reference, not copied, so later changes made by addClearBytes or by
        // the caller reach the codec info.
        info.numBytesOfClearData = clearDataSizes;
        info.numBytesOfEncryptedData = encryptedDataSizes;
        info.key = key;
        info.iv = iv;
        info.mode = mode;
        PatternHolder.applyPattern(Preconditions3.requireNonNull(this.patternHolder), encryptBlocks, skipBlocks);
    }

    public static final class PatternHolder {

        public final MediaCodec.CryptoInfo info;

        public final MediaCodec.CryptoInfo.Pattern pattern;

        public static void applyPattern(PatternHolder holder, int encryptBlocks, int skipBlocks) {
            holder.setPattern(encryptBlocks, skipBlocks);
        }

        public final void setPattern(int encryptBlocks, int skipBlocks) {
            this.pattern.set(encryptBlocks, skipBlocks);
            // The same Pattern object is reused; its values are updated in place and then set
            // again on the info.
            this.info.setPattern(this.pattern);
        }

        public PatternHolder(MediaCodec.CryptoInfo info) {
            this.info = info;
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

    }
}
