/*
 * Holds the values of a FLAC STREAMINFO block, either parsed bit by bit from a byte array or
 * passed in directly, plus an optional seek table and pending metadata. Both constructors derive
 * the sample rate and bit depth codes. The with methods return new instances and leave this one
 * unchanged, merging metadata through mergeMetadata, and buildFormat turns the values into a
 * media3 Format for audio/flac.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Holds a FLAC STREAMINFO block
 */
public final class FlacStreamInfo {

	/**
	 * Two parallel arrays, stored without copying.
	 */
	public static class SeekTable {
		public final long[] offsets;

		public final long[] sampleNumbers;

		public SeekTable(long[] offsets, long[] sampleNumbers) {
			this.offsets = offsets;
			this.sampleNumbers = sampleNumbers;
		}

	}

	public final int bitsPerSample;

	public final int bitsPerSampleCode;

	public final int channels;

	public final int maxBlockSize;

	public final int maxFrameSize;

	public final int minBlockSize;

	public final int minFrameSize;

	public final Qtr pendingMetadata;

	public final int sampleRate;

	public final int sampleRateCode;

	public final SeekTable seekTable;

	public final long totalSamples;

	public FlacStreamInfo(byte[] streamInfoBytes, int streamMarkerAndInfoBlockSize) {
		BitStreamReader reader = new BitStreamReader(streamInfoBytes);
		// Parsing starts after the given number of leading bytes, converted to a bit offset.
		reader.seekToBit(streamMarkerAndInfoBlockSize * 8);
		this.minBlockSize = reader.readBits(16);
		this.maxBlockSize = reader.readBits(16);
		this.minFrameSize = reader.readBits(24);
		this.maxFrameSize = reader.readBits(24);
		this.sampleRate = reader.readBits(20);
		this.sampleRateCode = sampleRateToCode(this.sampleRate);
		// The 3-bit field stores channels minus one, so a field value of 1 means 2 channels; bits
		// per sample are stored the same way.
		this.channels = reader.readBits(3) + 1;
		this.bitsPerSample = reader.readBits(5) + 1;
		this.bitsPerSampleCode = bitsPerSampleToCode(this.bitsPerSample);
		// The 36-bit sample count does not fit an int, so it is read as a long.
		this.totalSamples = reader.readLong(36);
		// A parsed block has no seek table or metadata; withSeekTable and withMetadata attach them
		// later.
		this.seekTable = null;
		this.pendingMetadata = null;
	}

	public FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate,
			int channels, int bitsPerSample, long totalSamples, SeekTable seekTable, Qtr pendingMetadata) {
		this.minBlockSize = minBlockSize;
		this.maxBlockSize = maxBlockSize;
		this.minFrameSize = minFrameSize;
		this.maxFrameSize = maxFrameSize;
		this.sampleRate = sampleRate;
		this.sampleRateCode = sampleRateToCode(sampleRate);
		this.channels = channels;
		this.bitsPerSample = bitsPerSample;
		this.bitsPerSampleCode = bitsPerSampleToCode(bitsPerSample);
		this.totalSamples = totalSamples;
		this.seekTable = seekTable;
		this.pendingMetadata = pendingMetadata;
	}

	/**
	 * Depths not listed, for example 10, give -1.
	 */
	public static int bitsPerSampleToCode(int bitsPerSample) {
		switch (bitsPerSample) {
			case 8:
				return 1;
			case 12:
				return 2;
			case 16:
				return 4;
			case 20:
				return 5;
			case 24:
				return 6;
			case 32:
				return 7;
			default:
				return -1;
		}
	}

	/**
	 * For example, 44100 gives 9 and any rate not listed gives -1.
	 */
	public static int sampleRateToCode(int sampleRate) {
		switch (sampleRate) {
			case 8000:
				return 4;
			case 16000:
				return 5;
			case 22050:
				return 6;
			case 24000:
				return 7;
			case 32000:
				return 8;
			case 44100:
				return 9;
			case 48000:
				return 10;
			case 88200:
				return 1;
			case 96000:
				return 11;
			case 176400:
				return 2;
			case 192000:
				return 3;
			default:
				return -1;
		}
	}

	// without a sample count the duration is unknown
	public long getDurationUs() {
		// For example, 441000 samples at 44100 Hz give 441000 * 1000000 / 44100 = 10000000
		// microseconds.
		return totalSamples == 0 ? -9223372036854775807L : (totalSamples * 1000000L) / sampleRate;
	}

	public long getMaxInputSize() {
		// With a known maximum frame size, min 14 and max 16000 give (14 + 16000) / 2 + 1 = 8008.
		// Otherwise a fixed block size, or 4096 when min and max differ, is scaled by channels and
		// bytes per sample plus 64; for example, 4096 * 2 * 16 / 8 + 64 = 16448.
		return maxFrameSize > 0
				? (minFrameSize + (long) maxFrameSize) / 2 + 1
				: 64 + (minBlockSize == maxBlockSize && minBlockSize > 0 ? minBlockSize : 4096L)
						* channels * bitsPerSample / 8L;
	}

	public FlacStreamInfo withMetadata(List<VKv> newMetadata) {
		// New metadata is merged into any pending metadata rather than replacing it.
		Qtr metadata = mergeMetadata(new Qtr(newMetadata));
		return new FlacStreamInfo(minBlockSize, maxBlockSize, minFrameSize, maxFrameSize, sampleRate, channels,
				bitsPerSample, totalSamples, seekTable, metadata);
	}

	public FlacStreamInfo withSeekTable(SeekTable newSeekTable) {
		return new FlacStreamInfo(minBlockSize, maxBlockSize, minFrameSize, maxFrameSize, sampleRate, channels,
				bitsPerSample, totalSamples, newSeekTable, pendingMetadata);
	}

	public FlacStreamInfo withVorbisComments(List<String> vorbisComments) {
		Qtr withVorbisComments = mergeMetadata(VorbisComments.fromList(vorbisComments));
		return new FlacStreamInfo(minBlockSize, maxBlockSize, minFrameSize, maxFrameSize, sampleRate, channels,
				bitsPerSample, totalSamples, seekTable, withVorbisComments);
	}

	public androidx.media3.common.Format buildFormat(byte[] streamInfoBlockWithoutMarker, Qtr metadata) {
		// The caller's array is changed in place before it becomes the initialization data.
		streamInfoBlockWithoutMarker[4] = (byte) (0x80);
		// -1 is passed when no positive maximum frame size is known.
		int pcmFrameSize = maxFrameSize > 0 ? maxFrameSize : -1;
		Qtr formatMetadata = mergeMetadata(metadata);
		return new androidx.media3.common.Format.Builder()
				.setSampleMimeType("audio/flac")
				.setMaxInputSize(pcmFrameSize)
				.setChannelCount(channels)
				.setSampleRate(sampleRate)
				.setPcmEncoding(Util2.getPcmEncoding(bitsPerSample))
				.setInitializationData(Collections.singletonList(streamInfoBlockWithoutMarker))
				.setMetadata(formatMetadata)
				.build();
	}

	// Combines the pending metadata, if any, with the given one
	public Qtr mergeMetadata(Qtr metadata) {
		return pendingMetadata == null ? metadata : pendingMetadata.hSp(metadata);
	}

	// Returns the sample index for a given time, limited to the stream's samples.
	public long getSampleIndex(long timeUs) {
		// For example, 500000 microseconds at 44100 Hz give index 22050, then Util2.constrainValue
		// bounds it between 0 and totalSamples - 1.
		long sampleIndex = (timeUs * sampleRate) / 1000000L;
		return Util2.constrainValue(sampleIndex, 0L, totalSamples - 1L);
	}

}
