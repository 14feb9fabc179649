/*
 * CaptureMetadata that either forwards to a wrapped CaptureMetadata or stands alone with a fixed
 * timestamp. Every state getter except getLensState asks the wrapped object when there is one and
 * otherwise reports that enum's UNKNOWN. getLensState always returns this object's own
 * KeyValueBundle, even when an object is wrapped. getTimestamp uses the wrapped timestamp first,
 * then the stored one, and throws when neither exists.
 */
package unnamed;

public class TimestampedSource implements CaptureMetadata {
    public final CaptureMetadata wrapped;
    public final KeyValueBundle key;
    /**
     * A value of -1 means this object has no timestamp of its own.
     */
    public final long timestampMillis;

    public TimestampedSource(KeyValueBundle responseNanos, CaptureMetadata wrapped) {
        // Wrapping form: the timestamp is set to -1, so getTimestamp depends on the wrapped object
        // and throws if that object is null.
        this(wrapped, responseNanos, -1L);
    }

    public TimestampedSource(KeyValueBundle responseNanos, long timestampMillis) {
        // Standalone form: there is no wrapped object, so every state getter except getLensState
        // returns UNKNOWN, and getTimestamp returns the given value unless it is -1.
        this(null, responseNanos, timestampMillis);
    }

    public TimestampedSource(CaptureMetadata wrapped, KeyValueBundle key, long timestampMillis) {
        this.wrapped = wrapped;
        this.key = key;
        this.timestampMillis = timestampMillis;
    }

    @Override // unnamed.CaptureMetadata
    public AutoFocusState2 getAeState() {
        CaptureMetadata captureMetadata = this.wrapped;
        if (captureMetadata != null) {
            return captureMetadata.getAeState();
        }
        return AutoFocusState2.UNKNOWN;
    }

    @Override // unnamed.CaptureMetadata
    public AutoFocusState getAfState() {
        CaptureMetadata captureMetadata = this.wrapped;
        if (captureMetadata != null) {
            return captureMetadata.getAfState();
        }
        return AutoFocusState.UNKNOWN;
    }

    @Override // unnamed.CaptureMetadata
    public KeyValueBundle getLensState() {
        return this.key;
    }

    @Override // unnamed.CaptureMetadata
    public SensorState getSensorState() {
        CaptureMetadata captureMetadata = this.wrapped;
        if (captureMetadata != null) {
            return captureMetadata.getSensorState();
        }
        return SensorState.UNKNOWN;
    }

    @Override // unnamed.CaptureMetadata
    public NoiseState getNoiseState() {
        CaptureMetadata captureMetadata = this.wrapped;
        if (captureMetadata != null) {
            return captureMetadata.getNoiseState();
        }
        return NoiseState.UNKNOWN;
    }

    @Override // unnamed.CaptureMetadata
    public AutoFocusState3 getTorchState() {
        CaptureMetadata captureMetadata = this.wrapped;
        if (captureMetadata != null) {
            return captureMetadata.getTorchState();
        }
        return AutoFocusState3.UNKNOWN;
    }

    @Override // unnamed.CaptureMetadata
    public WhiteBalance getFrameState() {
        CaptureMetadata captureMetadata = this.wrapped;
        if (captureMetadata != null) {
            return captureMetadata.getFrameState();
        }
        return WhiteBalance.UNKNOWN;
    }

    @Override // unnamed.CaptureMetadata
    public StatsState getStatsState() {
        CaptureMetadata captureMetadata = this.wrapped;
        if (captureMetadata != null) {
            return captureMetadata.getStatsState();
        }
        return StatsState.UNKNOWN;
    }

    /**
     * Example: new TimestampedSource(key, 1500L).getTimestamp() returns 1500; with -1 instead of
     * 1500 and nothing wrapped, it throws IllegalStateException.
     */
    @Override // unnamed.CaptureMetadata
    public long getTimestamp() {
        CaptureMetadata captureMetadata = this.wrapped;
        if (captureMetadata != null) {
            return captureMetadata.getTimestamp();
        }
        long j = this.timestampMillis;
        if (j != -1) {
            return j;
        }
        throw new IllegalStateException("No timestamp is available.");
    }
}
