/*
 * Per-frame camera capture metadata: several focus, exposure, lens, sensor, noise, torch, frame
 * and stats states plus a timestamp, with optional access to the underlying CaptureResult.
 * EmptyCaptureInfo implements it with an UNKNOWN constant or an empty bundle for each state
 * getter, null for the capture result and -1 as the timestamp.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public interface StatusEvent {
    AutoFocusState2 getAeState();

    AutoFocusState getAfState();

    KeyValueBundle getLensState();

    SensorState getSensorState();

    NoiseState getNoiseState();

    AutoFocusState3 getTorchState();

    WhiteBalance getFrameState();

    StatsState getStatsState();

    long getTimestamp();

    /**
     * Implementations without an underlying CaptureResult can rely on this null default.
     */
    default CaptureResult getCaptureResult() {
        return null;
    }

    /**
     * By default only the stats state is copied into the EXIF builder; overriding implementations
     * can add more.
     */
    default void addTo(ExifInfo.Builder builder) {
        builder.setStatsState(getStatsState());
    }

    public static final class EmptyCaptureInfo implements StatusEvent {
        /**
         * Returns a new instance on each call rather than a shared one.
         */
        public static StatusEvent empty() {
            return new EmptyCaptureInfo();
        }

        @Override
        public AutoFocusState2 getAeState() {
            return AutoFocusState2.UNKNOWN;
        }

        @Override
        public AutoFocusState getAfState() {
            return AutoFocusState.UNKNOWN;
        }

        @Override
        public KeyValueBundle getLensState() {
            return KeyValueBundle.empty();
        }

        @Override
        public SensorState getSensorState() {
            return SensorState.UNKNOWN;
        }

        @Override
        public CaptureResult getCaptureResult() {
            return null;
        }

        @Override
        public NoiseState getNoiseState() {
            return NoiseState.UNKNOWN;
        }

        @Override
        public AutoFocusState3 getTorchState() {
            return AutoFocusState3.UNKNOWN;
        }

        @Override
        public WhiteBalance getFrameState() {
            return WhiteBalance.UNKNOWN;
        }

        @Override
        public StatsState getStatsState() {
            return StatsState.UNKNOWN;
        }

        @Override
        public long getTimestamp() {
            // The timestamp is -1 for this empty instance.
            return -1L;
        }
    }
}
