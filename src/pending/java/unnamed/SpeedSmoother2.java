package unnamed;

import android.os.SystemClock;

/**
 * A {@link PlaybackClock} that adjusts the playback rate gradually, within configured limits, to
 * keep the playback position close to a target position.
 */
public final class SpeedSmoother2 implements PlaybackClock {

  /**
   * Marks an absent time value; every time field starts with it and is compared against it by
   * equality.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  /**
   * Marks an absent rate in a position update; compared by exact float equality.
   */
  private static final float RATE_UNSET = -3.4028235E38f;

  /** A builder to construct instances of {@link PlaybackClock}. */
  public static final class Builder {

    /**
     * Holds the minimum rate set by setMinRate and becomes the constructor's minRate.
     */
    public float targetRate = 0.97f;
    public float maxRate = 1.03f;
    public long timeoutMs = 1000L;
    /**
     * Per-microsecond slope: the default 0.1 per second divided by 1_000_000.
     */
    public float slope = 1e-07f;
    public long minOffset = Util2.toMicros(20L);
    public long stepSize = Util2.toMicros(500L);
    public float smoothingFactor = 0.999f;

    /**
     * Sets minimum rate allowed. Must be greater than 0 and less than or equal to 1. Defaults to
     * 0.97.
     */
    public Builder setMinRate(float minRate) {
      Preconditions3.checkArgument(0 < minRate && minRate <= 1);
      this.targetRate = minRate;
      return this;
    }

    /**
     * Sets maximum rate allowed. Must be greater than or equal to 1. Defaults to 1.03.
     */
    public Builder setMaxRate(float maxRate) {
      Preconditions3.checkArgument(maxRate >= 1);
      this.maxRate = maxRate;
      return this;
    }

    /**
     * Sets how often the rate should be updated in milliseconds. Must be greater than 0. Defaults
     * to 1000 ms.
     */
    public Builder setTimeoutMs(long timeoutMs) {
      Preconditions3.checkArgument(timeoutMs > 0);
      this.timeoutMs = timeoutMs;
      return this;
    }

    /**
     * Sets the expected slope between difference of the current time and media time vs speed in
     * seconds to the power -1. Must be greater than 0. Defaults to 0.1.
     */
    public Builder setSlope(float slope) {
      Preconditions3.checkArgument(slope > 0);
      // Time differences are in microseconds, so the per-second slope is scaled down. For example,
      // 0.1 becomes 1e-7, and a 200000 us offset then gives rate 1.02.
      this.slope = slope / 1_000_000;
      return this;
    }

    /**
     * Sets minimum offset between the current time and the target position in milliseconds. If
     * the offset is below this value the rate is set to 1. Must be greater than 0. Defaults to
     * 20ms.
     */
    public Builder setMinOffset(long minOffsetMs) {
      Preconditions3.checkArgument(minOffsetMs > 0);
      this.minOffset = Util2.toMicros(minOffsetMs);
      return this;
    }

    /**
     * Sets the step size to advance the current playback time on stop of playback in milliseconds.
     * Must be greater than or equal to 0. Defaults to 500ms.
     */
    public Builder setStepSize(long stepSizeMs) {
      Preconditions3.checkArgument(stepSizeMs >= 0);
      this.stepSize = Util2.toMicros(stepSizeMs);
      return this;
    }

    /**
     * Sets the smoothing factor of the filter applied to the time offset between system media time
     * and the current time. Smoothing factor of 0 is equivalent to no filtering. Must be at least 0
     * and less than 1. Defaults to 0.999.
     */
    public Builder setSmoothingFactor(float smoothingFactor) {
      Preconditions3.checkArgument(smoothingFactor >= 0 && smoothingFactor < 1);
      this.smoothingFactor = smoothingFactor;
      return this;
    }

    /**
     * Returns a new {@link PlaybackClock}.
     */
    public SpeedSmoother2 build() {
      return new SpeedSmoother2(
          targetRate, maxRate, timeoutMs, slope, minOffset, stepSize, smoothingFactor);
    }
  }

  public final float minRate;
  public final float maxRate;
  public final long timeoutMs;
  public final float slope;
  public final long stepSize;
  public final long minOffset;
  public final float smoothingFactor;

  public long targetTime;
  public long pendingTarget;
  public long minTarget;
  public long maxTarget;

  public float minRateLimit;
  public float maxRateLimit;
  public float currentRate;
  public long lastUpdateRealtime;
  public long lastTargetPosition;
  public long currentPosition;
  public long avgError;
  public long avgDeviation;

  public SpeedSmoother2(
      float minRate,
      float maxRate,
      long timeoutMs,
      float slope,
      long minOffset,
      long stepSize,
      float smoothingFactor) {

    this.minRate = minRate;
    this.maxRate = maxRate;
    this.timeoutMs = timeoutMs;
    this.slope = slope;
    this.minOffset = minOffset;
    this.stepSize = stepSize;
    this.smoothingFactor = smoothingFactor;

    this.targetTime = TIME_UNSET;
    this.pendingTarget = TIME_UNSET;
    this.minTarget = TIME_UNSET;
    this.maxTarget = TIME_UNSET;
    this.minRateLimit = minRate;
    this.maxRateLimit = maxRate;
    this.currentRate = 1;

    this.lastUpdateRealtime = TIME_UNSET;
    this.lastTargetPosition = TIME_UNSET;
    this.currentPosition = TIME_UNSET;
    this.avgError = TIME_UNSET;
    this.avgDeviation = TIME_UNSET;
  }

  @Override
  public void registerListener(MediaItem.PositionUpdate positionUpdate) {
    targetTime = Util2.toMicros(positionUpdate.positionMs);
    minTarget = Util2.toMicros(positionUpdate.bufferedPositionMs);
    maxTarget = Util2.toMicros(positionUpdate.updateTimeMs);
    // A rate in the update replaces the configured limit; RATE_UNSET keeps minRate or maxRate.
    minRateLimit = positionUpdate.playbackRate == RATE_UNSET
        ? minRate
        : positionUpdate.playbackRate;
    maxRateLimit = positionUpdate.targetRate == RATE_UNSET
        ? maxRate
        : positionUpdate.targetRate;
    // With both limits at 1 the clamp can only give 1, so the target is cleared and computeRate
    // returns 1.
    if (minRateLimit == 1 && maxRateLimit == 1) {
      targetTime = TIME_UNSET; // rate is fixed at 1, no adjustment needed.
    }
    // Recomputes the target under the new bounds; filters restart only if the target changed.
    reset();
  }

  @Override
  public float computeRate(long systemTimeUs, long mediaTimeUs) {
    if (targetTime == TIME_UNSET) {
      return 1;
    }
    // The error filters see every sample, even when the throttle below returns the cached rate.
    updateError(systemTimeUs, mediaTimeUs);
    // The rate is recomputed at most once per timeoutMs of elapsed realtime. stop() and reset()
    // clear lastUpdateRealtime to force the next recompute.
    if (lastUpdateRealtime != TIME_UNSET
        && SystemClock.elapsedRealtime() - lastUpdateRealtime < timeoutMs) {
      return currentRate;
    }
    lastUpdateRealtime = SystemClock.elapsedRealtime();
    advancePosition(systemTimeUs);
    // A positive difference speeds playback up. With slope 1e-7, 300000 us gives 1.03; anything
    // under minOffset gives exactly 1.
    long timeDiff = systemTimeUs - currentPosition;
    if (Math.abs(timeDiff) < minOffset) {
      currentRate = 1;
    } else {
      currentRate = Util2.clamp(1 + slope * timeDiff, minRateLimit, maxRateLimit);
    }
    return currentRate;
  }

  @Override
  public long getTimeNanos() {
    return currentPosition;
  }

  @Override
  public void setTimeNanos(long positionNanos) {
    // Takes priority over targetTime in reset(), skipping the min and max clamps, but only while
    // targetTime is set.
    pendingTarget = positionNanos;
    reset();
  }

  @Override
  public void stop() {
    // There is no position to step forward until reset() has set a target.
    if (currentPosition == TIME_UNSET) {
      return;
    }
    currentPosition = currentPosition + stepSize;
    if (maxTarget != TIME_UNSET && currentPosition > maxTarget) {
      currentPosition = maxTarget;
    }
    lastUpdateRealtime = TIME_UNSET;
  }

  public final void reset() {
    // The target is pendingTarget if set, otherwise targetTime clamped to [minTarget, maxTarget];
    // an unset targetTime stays unset.
    long newTarget = targetTime;
    if (newTarget != TIME_UNSET) {
      if (pendingTarget != TIME_UNSET) {
        newTarget = pendingTarget;
      } else {
        if (minTarget != TIME_UNSET && newTarget < minTarget) {
          newTarget = minTarget;
        }
        if (maxTarget != TIME_UNSET && newTarget > maxTarget) {
          newTarget = maxTarget;
        }
      }
    }
    // State restarts only on a change, so repeating the same target keeps the filters and
    // throttle.
    if (lastTargetPosition != newTarget) {
      lastTargetPosition = newTarget;
      currentPosition = newTarget;
      avgError = TIME_UNSET;
      avgDeviation = TIME_UNSET;
      lastUpdateRealtime = TIME_UNSET;
    }
  }

  public final void updateError(long systemTimeUs, long mediaTimeUs) {
    long error = systemTimeUs - mediaTimeUs;
    if (avgError == TIME_UNSET) {
      avgError = error;
      avgDeviation = 0;
    } else {
      // The average never drops below the newest error: it jumps up at once and decays slowly.
      // With 0.999, an average of 1000 and an error of 0 give 999.
      avgError = Math.max(error, weightedAverage(avgError, error, smoothingFactor));
      long dev = Math.abs(error - avgError);

      avgDeviation = weightedAverage(avgDeviation, dev, smoothingFactor);
    }
  }

  public final void advancePosition(final long systemTimeUs) {
    // updateError runs first in computeRate, so avgError is set here.
    long filteredMax = avgError + 3 * avgDeviation;
    if (currentPosition > filteredMax) {
      // Target lies above the smoothed upper bound; pull it back towards that bound.
      long current =
          (long) ((currentRate - 1) * Util2.toMicros(timeoutMs))
              + (long) ((maxRateLimit - 1) * Util2.toMicros(timeoutMs));

      currentPosition = LongUtils.clamp(filteredMax, lastTargetPosition, currentPosition - current);
    } else {
      // The offset the current rate corresponds to under the slope. For example, 1.02 gives 200000
      // us; rates at or below 1 give 0.
      long timeDiff = (long) (Math.max(0, currentRate - 1) / slope);
      // Moves towards systemTimeUs - timeDiff, never backwards and never past filteredMax.
      currentPosition = Util2.clamp(systemTimeUs - timeDiff, currentPosition, filteredMax);
      if (maxTarget != TIME_UNSET && currentPosition > maxTarget) {
        currentPosition = maxTarget;
      }
    }
  }

  /**
   * weight applies to the old value x; weight 0 returns y. The cast truncates toward zero.
   */
  public static long weightedAverage(long x, long y, float weight) {
    return (long) (x * weight + y * (1.0f - weight));
  }
}
