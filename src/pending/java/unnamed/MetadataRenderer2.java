/*
 * Renderer that reads metadata samples, decodes them, unwraps nested metadata and passes each
 * result to a listener. render alternates feedDecoder, which holds at most one decoded item in
 * pendingMetadata, and outputIfDue, which dispatches and clears that item once it is due, until
 * nothing goes out. Times are positions minus outputStreamOffsetUs, which onStreamChanged sets.
 * Delivery goes through handler message 1 when a looper was given, and straight to the listener
 * otherwise.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public final class MetadataRenderer2 extends BaseRenderer implements Handler.Callback {

	public final Handler handler;
	public final MetadataListener metadataOutput;
	public final MetadataDecoderFactory decoderFactory;
	public final boolean decodeEnabled;
	public final MetadataInputBuffer inputBuffer;
	public MetadataDecoder metadataDecoder;
	public boolean inputStreamEnded;
	public boolean outputStreamEnded;
	public long outputStreamOffsetUs;
	public Metadata pendingMetadata;
	public long subsampleOffsetUs;

	public MetadataRenderer2(MetadataListener metadataOutput, Looper metadataOutputLooper) {
		this(metadataOutput, metadataOutputLooper, MetadataDecoderFactory.DEFAULT);
	}

	public MetadataRenderer2(MetadataListener metadataOutput, Looper metadataOutputLooper,
							 MetadataDecoderFactory decoderFactory) {
		this(metadataOutput, metadataOutputLooper, decoderFactory, false);
	}

	public MetadataRenderer2(MetadataListener metadataOutput, Looper metadataOutputLooper,
							 MetadataDecoderFactory decoderFactory, boolean decodeByRendererClock) {
		super(5);
		this.metadataOutput = Preconditions3.requireNonNull(metadataOutput);
		this.handler =
				metadataOutputLooper == null ? null : Util2.createHandler(metadataOutputLooper, this);
		this.decoderFactory = Preconditions3.requireNonNull(decoderFactory);
		this.decodeEnabled = decodeByRendererClock;
		this.inputBuffer = new MetadataInputBuffer();
		// no offset known yet
		this.outputStreamOffsetUs = -9223372036854775807L;
	}

	@Override
	public String getName() {
		return "MetadataRenderer";
	}

	@Override
	public int supportsFormat(Format format) {
		if (decoderFactory.supportsFormat(format)) {
			return RendererCapabilities.create(format.cryptoType == 0 ? 4 : 2);
		}
		return RendererCapabilities.create(0);
	}

	@Override
	public void onStreamChanged(
			Format[] formats, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaPeriodId) {
		metadataDecoder = decoderFactory.createDecoder(formats[0]);
		if (pendingMetadata != null) {
			// Keeps the item's absolute time under the new offset: time 500, old offset 1000 and
			// new offset 3000 give 500 + 1000 - 3000 = -1500.
			pendingMetadata =
					pendingMetadata.copyWithPresentationTimeUs(
							(pendingMetadata.presentationTimeUs + outputStreamOffsetUs) - offsetUs);
		}
		outputStreamOffsetUs = offsetUs;
	}

	@Override
	public void render(long positionUs, long elapsedRealtimeUs) {
		boolean outputMetadata = true;
		// Loops so every item due at positionUs goes out in one call, and stops as soon as
		// outputIfDue sends nothing.
		while (outputMetadata) {
			feedDecoder();
			outputMetadata = outputIfDue(positionUs);
		}
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public boolean isEnded() {
		return outputStreamEnded;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				emitMetadata((Metadata) msg.obj);
				return true;
			default:
				throw new IllegalStateException();
		}
	}

	@Override
	public void onPositionReset(long positionUs, boolean joining, boolean sampleStreamIsResetToKeyFrame) {
		// Drops undelivered metadata and clears both end flags so feedDecoder reads again from the
		// new position.
		pendingMetadata = null;
		inputStreamEnded = false;
		outputStreamEnded = false;
	}

	@Override
	public void onDisable() {
		pendingMetadata = null;
		metadataDecoder = null;
		// Returns to the unset sentinel; getPresentationTimeUs fails its state check until
		// onStreamChanged sets an offset again.
		outputStreamOffsetUs = -9223372036854775807L;
	}

	public final void feedDecoder() {
		// Reads nothing while a decoded item waits, so at most one item is buffered ahead of
		// output.
		if (!inputStreamEnded && pendingMetadata == null) {
			inputBuffer.clear();
			FormatHolder formatHolder = getFormatHolder();
			int result = readSource(formatHolder, inputBuffer, 0);
			// -4: a buffer was read, -5: a format was read
			if (result == -4) {
				if (inputBuffer.isEndOfStream()) {
					inputStreamEnded = true;
				} else if (inputBuffer.timeUs >= getLastResetPositionUs()) {
					inputBuffer.subsampleOffsetUs = subsampleOffsetUs;
					inputBuffer.flip();
					MetadataInputBuffer buffer = inputBuffer;
					Metadata metadata = Util2.castNonNull(metadataDecoder).decode(buffer);
					if (metadata != null) {
						// Entries whose wrapped format the factory supports are replaced by their
						// decoded contents; an empty result stores nothing.
						List<Metadata.Entry> entries = new ArrayList<>(metadata.length());
						decodeWrappedMetadata(metadata, entries);
						if (!entries.isEmpty()) {
							pendingMetadata = new Metadata(getPresentationTimeUs(inputBuffer.timeUs), entries);
						}
					}
				}
			} else if (result == -5) {
				Format format = Preconditions3.requireNonNull(formatHolder.format);
				subsampleOffsetUs = format.subsampleOffsetUs;
			}
		}
	}

	public final boolean outputIfDue(long positionUs) {
		boolean didOutput = false;
		// With decodeEnabled the item goes out at once; otherwise it goes out only once its time
		// is at or before the current presentation time.
		if (this.pendingMetadata != null && (decodeEnabled || pendingMetadata.presentationTimeUs <= getPresentationTimeUs(positionUs))) {
			Metadata pendingMetadata = this.pendingMetadata;
			dispatchMetadata(pendingMetadata);
			this.pendingMetadata = null;
			didOutput = true;
		}
		// Output ends only after input has ended and no item is left undelivered.
		if (inputStreamEnded && this.pendingMetadata == null) {
			outputStreamEnded = true;
		}
		return didOutput;
	}

	public final void dispatchMetadata(Metadata metadata) {
		if (this.handler != null) {
			handler.obtainMessage(1, metadata).sendToTarget();
		} else {
			emitMetadata(metadata);
		}
	}

	public final void emitMetadata(Metadata metadata) {
		metadataOutput.onMetadata(metadata);
	}

	public final long getPresentationTimeUs(long positionUs) {
		// Both the position and the offset must be known rather than the sentinel; position 5000
		// with offset 2000 gives 3000.
		Preconditions3.checkState(positionUs != -9223372036854775807L);
		Preconditions3.checkState(outputStreamOffsetUs != -9223372036854775807L);
		return positionUs - outputStreamOffsetUs;
	}

	/**
	 * Decodes wrapped metadata messages and appends them to the given list.
	 */
	public final void decodeWrappedMetadata(Metadata metadata, List<Metadata.Entry> decodedEntries) {
		// Recursion unwraps nested layers: an inner entry that is itself wrapped in a supported
		// format is decoded again, and all other entries are kept as they are.
		for (int i = 0; i < metadata.length(); i++) {
			Format format = metadata.get(i).getWrappedMetadataFormat();
			if (format != null && decoderFactory.supportsFormat(format)) {
				MetadataDecoder decoder = decoderFactory.createDecoder(format);
				byte[] wrappedMetadataBytes = Preconditions3.requireNonNull(metadata.get(i).getWrappedMetadataBytes());
				// Reuses the renderer's input buffer, which is free here because the outer sample
				// was already decoded from it.
				inputBuffer.clear();
				inputBuffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
				Util2.castNonNull(inputBuffer.data).put(wrappedMetadataBytes);
				inputBuffer.flip();
				Metadata inPlaceMetadata = decoder.decode(inputBuffer);
				if (inPlaceMetadata != null) {
					decodeWrappedMetadata(inPlaceMetadata, decodedEntries);
				}
			} else {
				decodedEntries.add(metadata.get(i));
			}
		}
	}
}
