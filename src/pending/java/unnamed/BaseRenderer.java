/*
 * Shared lifecycle for playback renderers. A state counter goes from 0 to 1 on enable, from 1 to 2
 * on start, back to 1 on stop and back to 0 on disable, and reset and release are allowed only at
 * 0. The final lifecycle methods call empty or abstract hooks at fixed points, such as
 * onPositionReset, onDisable and onFormatsChanged, which subclasses override. Samples pass from
 * the SampleStream through readSourceSample, which shifts timestamps by streamOffsetUs and
 * advances readingPositionUs, and Long.MIN_VALUE in that field marks a stream read to its end. A
 * listener held under lock is told through notifyListener.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;
import java.util.Objects;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.FormatHolder;

public abstract class BaseRenderer implements PlayerComponent, uwq {

     public final int trackType;
     /**
      * Guards only the listener; setListener, clearListener and notifyListener synchronize on it.
      */
     public final Object lock;
     public final FormatHolder formatHolder;

     public TimeSource2 rendererClock;
     /**
      * Starts as Timeline.EMPTY and changes only through setConfiguration.
      */
     public Timeline configuration;

     public int rendererIndex;
     /**
      * 0 after construction and after disable, 1 after enable or stop, 2 after start; each
      * lifecycle method checks the value it requires before changing it.
      */
     public int state;

     public IntBoolPair playerHandle;
     public Format[] formats;
     public SampleStream sampleStream;
     public MediaSource.MediaPeriodId streamOffset;
     public LogSessionHolder allocator;
     /**
      * Taken from the last argument of enableStream; readSourceSample adds it to sample timestamps
      * and skipSource subtracts it.
      */
     public long streamOffsetUs;
     /**
      * The furthest sample timestamp read so far, or Long.MIN_VALUE once the end was read; it
      * starts at that value, so hasReadStreamToEnd is true before any stream.
      */
     public long readingPositionUs;
     public long positionUs;
     /**
      * Set by setStreamFinal; resetPosition and disable clear it, and enableStream refuses to run
      * while it is set.
      */
     public boolean streamIsFinal;

     public unnamed.RendererListener listener;

     /**
      * True while createRendererException is inside supportsFormat, so a nested call from there
      * takes the fallback instead of recursing.
      */
     public boolean isReentrant;

     public BaseRenderer(int trackType) {
          this.lock = new Object();
          this.formatHolder = new FormatHolder();
          this.trackType = trackType;
          readingPositionUs = Long.MIN_VALUE;
          configuration = Timeline.EMPTY;
     }

    @Override
    public final void init(int rendererIndex, LogSessionHolder allocator, TimeSource2 rendererClock) {
        // Stores the index, allocator and clock that the requireNonNull getters return later, then
        // calls the onStreamChanged hook.
        this.rendererIndex = rendererIndex;
        this.allocator = allocator;
        this.rendererClock = rendererClock;
        onStreamChanged();
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final void enable(IntBoolPair playerHandle, Format[] formats, SampleStream stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaPeriodId) throws ExoPlaybackException {
        // The order matters. state becomes 1 before any hook runs, and enableStream installs the
        // stream before resetPosition reads it. resetPosition is told the stream was reset, so it
        // does no skipSource call. The position used is startPositionUs, and offsetUs becomes
        // streamOffsetUs.
        Preconditions3.checkState(this.state == 0);
        this.playerHandle = playerHandle;
        this.streamOffset = mediaPeriodId;
        this.state = 1;
        onRendererEnabled(joining, mayRenderStartOfStream);
        enableStream(formats, stream, startPositionUs, offsetUs, mediaPeriodId);
        resetPosition(startPositionUs, joining, true);
    }

    public void onRendererEnabled(boolean joining, boolean mayRenderStartOfStream) throws ExoPlaybackException {
    }

    @Override
    public final void resetPositionForStream(long downstreamPositionUs, boolean resetPositionForStream) throws ExoPlaybackException {
        resetPosition(downstreamPositionUs, false, resetPositionForStream);
    }

    public final void resetPosition(long positionUs, boolean joining, boolean sampleStreamReset) throws ExoPlaybackException {
        streamIsFinal = false;
        this.positionUs = positionUs;
        readingPositionUs = positionUs;
        // When the caller did not reset the sample stream, a skip to positionUs is tried instead.
        // Any non-zero skipData result is reported to onPositionReset as a reset; for example, a
        // skip returning 3 turns the flag true.
        if (!sampleStreamReset) {
            if (skipSource(positionUs) != 0) {
                sampleStreamReset = true;
            } else {
                sampleStreamReset = false;
            }
        }
        onPositionReset(positionUs, joining, sampleStreamReset);
    }

    public abstract void onPositionReset(long positionUs, boolean joining, boolean sampleStreamReset) throws ExoPlaybackException;

    @Override
    public final void start() throws ExoPlaybackException {
        Preconditions3.checkState(this.state == 1);
        this.state = 2;
        onEnabled();
    }

    public void onEnabled() throws ExoPlaybackException {
    }

    @Override
    public final void stop() {
        Preconditions3.checkState(this.state == 2);
        this.state = 1;
        onStop();
    }

    public void onStop() {
    }

    @Override
    public final void disable() {
        Preconditions3.checkState(this.state == 1);
        // The holder is cleared while the state check still guards the call, and only then do
        // state, stream and formats drop back.
        this.formatHolder.clear();
        this.state = 0;
        this.sampleStream = null;
        this.formats = null;
        this.streamIsFinal = false;
        // The hook runs before streamOffset is cleared, so onDisable can still read
        // getStreamOffset().
        onDisable();
        this.streamOffset = null;
    }

    public abstract void onDisable();

    @Override
    public final void reset() {
        Preconditions3.checkState(this.state == 0);
        this.formatHolder.clear();
        onReset();
    }

    public void onReset() {
    }

    @Override
    public final void release() {
        Preconditions3.checkState(this.state == 0);
        onRelease();
    }

    public void onRelease() {
    }

    @Override
    public final void setListener(unnamed.RendererListener listener) {
        synchronized (lock) {
            this.listener = listener;
        }
    }

    @Override
    public final void clearListener() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public void handleMessage3(int messageType, Object message) throws ExoPlaybackException {
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return readingPositionUs == Long.MIN_VALUE;
    }

    public final Timeline getConfiguration() {
        return configuration;
    }

    @Override
    public final void setConfiguration(Timeline configuration) {
        // An equal configuration, such as passing Timeline.EMPTY again, leaves the field untouched
        // and does not call the hook.
        if (!Objects.equals(this.configuration, configuration)) {
            this.configuration = configuration;
            onConfigurationChanged(configuration);
        }
    }

    public void onConfigurationChanged(Timeline configuration) {
    }

    @Override
    public final uwq getCapabilities() {
        // The renderer acts as its own uwq capabilities object.
        return this;
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    @Override
    public TouchSource getMediaClock() {
        // No media clock by default; subclasses that drive playback time override this.
        return null;
    }

    public final int getRendererIndex() {
        return rendererIndex;
    }

    public final Format[] getFormats() {
        return Preconditions3.requireNonNull(formats);
    }

    public final TimeSource2 getRendererClock() {
        return Preconditions3.requireNonNull(rendererClock);
    }

    public final LogSessionHolder getAllocator() {
        return Preconditions3.requireNonNull(allocator);
    }

    public final IntBoolPair getPlayerHandle() {
        return Preconditions3.requireNonNull(playerHandle);
    }

    public final FormatHolder getFormatHolder() {
        // The same holder is returned every time and cleared on each call, so a caller never sees
        // a format left over from an earlier read.
        this.formatHolder.clear();
        return this.formatHolder;
    }

    public final long getPositionUs() {
        return positionUs;
    }

    @Override
    public final boolean isStreamFinal() {
        return streamIsFinal;
    }

    @Override
    public final void enableStream(Format[] formats, SampleStream stream, long startPositionUs, long streamEndPositionUs,
                                   MediaSource.MediaPeriodId
    mediaPeriodId) throws ExoPlaybackException {
        // A stream that is marked final cannot be replaced until resetPosition or disable clears
        // the flag.
        Preconditions3.checkState(!this.streamIsFinal);
        this.sampleStream = stream;
        this.streamOffset = mediaPeriodId;
        // Keeps an existing reading position when the stream is replaced; only the end marker
        // Long.MIN_VALUE is swapped for startPositionUs.
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = startPositionUs;
        }
        this.formats = formats;
        this.streamOffsetUs = streamEndPositionUs;
        onFormatsChanged(formats, startPositionUs, streamEndPositionUs, mediaPeriodId);
    }

    public void onFormatsChanged(Format[] formats, long startPositionUs, long streamOffsetUs, MediaSource.MediaPeriodId
    mediaPeriodId) throws ExoPlaybackException {
    }

    @Override
    public final SampleStream getStream() {
        return sampleStream;
    }

    @Override
    public final void setStreamFinal() {
        this.streamIsFinal = true;
    }

    public final boolean isSourceReady() {
        // Once everything has been read, readiness depends only on whether the stream was marked
        // final.
        if (hasReadStreamToEnd()) {
            return streamIsFinal;
        }
        return Preconditions3.requireNonNull(sampleStream).isReady();
    }

    public final MediaSource.MediaPeriodId getStreamOffset() {
        return streamOffset;
    }

    public final long getStreamOffsetUs() {
        return streamOffsetUs;
    }

    public void onStreamChanged() {
    }

    @Override
    public final void maybeThrowStreamError() throws IOException {
        Preconditions3.requireNonNull(sampleStream).maybeThrowError();
    }

    @Override
    public final long getReadingPositionUs() {
        return readingPositionUs;
    }

    @Override
    public int getMediaClockValue() throws ExoPlaybackException {
        return 0;
    }


    public final ExoPlaybackException createRendererExceptionForFormat(Throwable cause, Format format, int rendererFormatSupport) {
        // Same as createRendererException with isRecoverable false.
        return createRendererException(cause, format, false, rendererFormatSupport);
    }

    public final ExoPlaybackException createRendererException(Throwable cause, Format format, boolean isRecoverable, int rendererFormatSupport) {
        int formatSupport;
        // With no format, or when already inside this call, the support value falls back to 4; a
        // supportsFormat that throws gives 4 too.
        if (format == null || isReentrant) {
            formatSupport = 4;
        } else {
            isReentrant = true;
            try {
                formatSupport = uwq.getFormatSupport(supportsFormat(format));
            } catch (ExoPlaybackException e) {
                formatSupport = 4;
            } finally {
                // The flag is reset in finally, so a thrown check never leaves later calls stuck
                // on the fallback.
                isReentrant = false;
            }
        }
        return ExoPlaybackException.createForRenderer(cause, getName(), getRendererIndex(), format, formatSupport, streamOffset, isRecoverable, rendererFormatSupport);
    }

    public final int readSourceSample(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int result = Preconditions3.requireNonNull(sampleStream).readData(formatHolder, buffer, readFlags);
        // For result -4, a buffer whose yio() is true sets the end marker and returns -4 only when
        // the stream is final, and -3 otherwise.
        if (result == -4) {
            if (buffer.yio()) {
                readingPositionUs = Long.MIN_VALUE;
                return streamIsFinal ? -4 : -3;
            }
            // Moves the timestamp from stream time to renderer time. With streamOffsetUs 1000000,
            // a bep of 500 becomes 1000500, and readingPositionUs keeps the larger of its old
            // value and this one.
            buffer.bep += streamOffsetUs;
            readingPositionUs = Math.max(readingPositionUs, buffer.bep);
        } else if (result == -5) {
            Format format = Preconditions3.requireNonNull(formatHolder.format);
            // Long.MAX_VALUE is left as it is, because adding a positive offset to it would
            // overflow.
            if (format.subsampleOffsetUs != Long.MAX_VALUE) {
                formatHolder.format = format.buildUpon().setSubsampleOffsetUs(format.subsampleOffsetUs + streamOffsetUs).build();
            }
        }
        return result;
    }

    public int skipSource(long positionUs) {
        // Converts to stream time: a position of 1500000 with streamOffsetUs 1000000 skips to
        // 500000.
        return Preconditions3.requireNonNull(sampleStream).skipData(positionUs - streamOffsetUs);
    }

    public final void notifyListener() {
        unnamed.RendererListener listener;
        synchronized (lock) {
            // The listener is copied under lock and called after the lock is released. The
            // callback therefore never runs while lock is held, and a concurrent clearListener
            // does not wait on it.
            listener = this.listener;
        }
        if (listener != null) {
            listener.onRendererReady(this);
        }
    }
}
