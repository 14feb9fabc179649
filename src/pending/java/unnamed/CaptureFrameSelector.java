/*
 * Watches a stream of camera capture results and completes a single output channel with the first
 * outcome reached. Results are ignored until onTimeout records a request number, and also while
 * their timestamp is below it. After that, each result is checked against a sensor-timestamp gap
 * limit, then a frame-count limit, then the exit condition, in that order. onFailure, onEnd and
 * cancel complete the channel as aborted, and onEvent returns true once the channel is done.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureFrameSelector implements GeoEventListener {
    public final ErrorAwarePredicate<CaptureOutcome> resultChannel;
    public final Integer maxDurationNs;
    public final Long maxTimestampGap;
    public final Transformer4<CaptureResult2, Boolean> exitCondition;
    public volatile FrameId startTime;
    public volatile Long baseTimestamp;
    public RequestNumber timeoutTimer;

    public CaptureFrameSelector(Transformer4<? super CaptureResult2, Boolean> exitCondition, Integer maxDurationNs, Long maxTimestampGap) {
        Intrinsics.checkNotNullParameter(exitCondition, "exitCondition");
        this.exitCondition = (Transformer4<CaptureResult2, Boolean>) exitCondition;
        this.maxDurationNs = maxDurationNs;
        this.maxTimestampGap = maxTimestampGap;
        this.resultChannel = ChannelFactory.createDefault(null, 1, null);
    }

    @Override
    public boolean onEvent(long timestampNs, CaptureResult2 result) {
        Intrinsics.checkNotNullParameter(result, "frameMetadata");
        // Once an outcome is set, every later result is reported as finished without further
        // checks.
        if (this.resultChannel.isCompleted() || this.resultChannel.isCancelled()) {
            return true;
        }
        synchronized (this) {
            RequestNumber requestNumber = this.timeoutTimer;
            // ignore results until a request has been registered, and results older than it
            if (requestNumber == null || timestampNs < requestNumber.getValue()) {
                return false;
            }
            Unit unit = Unit.INSTANCE;
        }
        CaptureResult.Key<Long> key = CaptureResult.SENSOR_TIMESTAMP;
        Intrinsics.checkNotNullExpressionValue(key, "SENSOR_TIMESTAMP");
        Long timestamp = result.get(key);
        long frameNumber = result.getFrameNumber();
        // The first result that carries a sensor timestamp becomes the baseline for the gap limit.
        if (timestamp != null && this.baseTimestamp == null) {
            this.baseTimestamp = timestamp;
        }
        Long baseTimestamp = this.baseTimestamp;
        // Example: with maxTimestampGap 100 and a baseline of 1000, a result stamped 1150 gives a
        // gap of 150, so the channel completes as time-limit-reached. A null limit skips this
        // check.
        if (this.maxTimestampGap != null && baseTimestamp != null && timestamp != null && Long.valueOf(timestamp.longValue() - baseTimestamp.longValue()).longValue() > this.maxTimestampGap.longValue()) {
            this.resultChannel.complete(new CaptureOutcome(CaptureOutcome.Status.Companion.getTimeLimitReached(), result, null));
            return true;
        }
        // The frame number of the first result that gets this far becomes the start for the frame
        // limit.
        if (this.startTime == null) {
            this.startTime = FrameId.of(frameNumber);
        }
        FrameId frameId = this.startTime;
        // Example: with start frame 10 and maxDurationNs 5, frame 16 gives 6 > 5 and completes as
        // frame-limit-reached, while frame 15 goes on to the exit condition.
        if (frameId != null && this.maxDurationNs != null && frameNumber - frameId.getValue() > this.maxDurationNs.intValue()) {
            this.resultChannel.complete(new CaptureOutcome(CaptureOutcome.Status.Companion.getFrameLimitReached(), result, null));
            return true;
        }
        // Returning false keeps the selector listening for later results.
        if (!this.exitCondition.invoke(result).booleanValue()) {
            return false;
        }
        this.resultChannel.complete(new CaptureOutcome(CaptureOutcome.Status.Companion.getOk(), result, null));
        return true;
    }

    @Override
    public void onFailure() {
        this.resultChannel.complete(new CaptureOutcome(CaptureOutcome.Status.Companion.getAborted(), null, 2, null));
    }

    @Override
    public void onEnd() {
        this.resultChannel.complete(new CaptureOutcome(CaptureOutcome.Status.Companion.getAborted(), null, 2, null));
    }

    @Override
    public void onTimeout(long timeoutNs) {
        synchronized (this) {
            // Only the first call stores the value, so the threshold used in onEvent never moves
            // once it is set.
            if (this.timeoutTimer == null) {
                this.timeoutTimer = RequestNumber.of(timeoutNs);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void cancel() {
        this.resultChannel.complete(new CaptureOutcome(CaptureOutcome.Status.Companion.getAborted(), null, 2, null));
    }

    public final TypedSource<CaptureOutcome> getOutput() {
        return this.resultChannel;
    }

    public CaptureFrameSelector(Transformer4 transformer4, Integer integer, Long l, int i, DefaultArgsMarker marker) {
        // Bit 2 of the mask replaces the second argument with null and bit 4 replaces the third.
        this(transformer4, (i & 2) != 0 ? null : integer, (i & 4) != 0 ? null : l);
    }

    public CaptureFrameSelector(Map map, Integer integer, Long l, int i, DefaultArgsMarker marker) {
        this(map, (i & 2) != 0 ? null : integer, (i & 4) != 0 ? null : l);
    }

    public CaptureFrameSelector(Map<CaptureResult.Key<?>, ? extends List<? extends Object>> exitConditionForKeys, Integer integer,
            Long l) {
        // Builds the exit condition from per-key value lists through ExitConditions.forKeys.
        this(ExitConditions.forKeys(exitConditionForKeys), integer, l);
        Intrinsics.checkNotNullParameter(exitConditionForKeys, "exitConditionForKeys");
    }
}
