package unnamed;

import android.util.Range;
import androidx.media3.common.util.Assertions;

/**
 * Estimates the rate at which output time advances relative to input time.
 *
 * <p>Each sampled rate is clamped to the configured range and blended with the previous
 * estimate to smooth out jitter.
 */
public class RateEstimator {
  /** Marker for a time that has not been set yet. */
  private static final long TIME_UNSET = -9223372036854775807L;
  /** The factor used for smoothing the rate. */
  private static final float RATE_LOW_PASS_FACTOR = 0.2f;
  /** The allowed range of the estimated rate. */
  public Range<Double> range;

  public double value;

  public long lastInputTime;
  public long lastOutputTime;

  /**
   * Creates a new rate estimator.
   *
   * @param maxRate Value whose reciprocal is the upper bound of the estimated rate.
   */
  public RateEstimator(float maxRate) {
    Assertions.checkArgument(maxRate > 0);
    // A maxRate of 2 gives the range 0 to 0.5. The estimate starts at the upper bound.
    range = new Range<>(0.0, 1.0/maxRate);
    value = range.getUpper();
    lastInputTime = TIME_UNSET;
    lastOutputTime = TIME_UNSET;
  }

  /** Sets the upper bound of the estimated rate to the reciprocal of the given value and resets. */
  public void setMaxRate(float maxRate) {
    Assertions.checkArgument(maxRate > 0);
    range = new Range<>(0.0, 1.0/maxRate);
    reset();
  }

  /**
   * Adds a sample and updates the estimated rate.
   *
   * @param inputTime Current input time.
   * @param outputTime Current output time.
   */
  public void addSample(long inputTime, long outputTime) {
    Assertions.checkArgument(inputTime != TIME_UNSET);
    Assertions.checkArgument(outputTime != TIME_UNSET);
    // The slope needs the previous sample, so it is computed before the last times are
    // overwritten.
    double currentRate = computeSlope(inputTime, outputTime);

    // Negative slopes become 0, and steep ones become the upper bound.
    currentRate = range.clamp(currentRate);
    smooth(currentRate);

    lastInputTime = inputTime;
    lastOutputTime = outputTime;
  }

  /**
   * Predicts the output time for the specified input time.
   *
   * @param inputTime Input time for which to predict the output time.
   * @return The predicted output time, or the unset marker if no sample was added.
   */
  public long predict(long inputTime) {
    if (lastInputTime == TIME_UNSET) {
      return TIME_UNSET;
    }
    // With last output 1000, input advanced by 100 and rate 0.5, this predicts 1050.
    return (long) (lastOutputTime + (inputTime - lastInputTime) * value);
  }

  /**
   * Resets the estimated rate to the upper bound and forgets the last sample.
   */
  public void reset() {
    value = range.getUpper();
    lastInputTime = TIME_UNSET;
    lastOutputTime = TIME_UNSET;
  }

  public final double computeSlope(long inputTime, long outputTime) {
    double slope = range.getUpper();
    if (lastInputTime != TIME_UNSET &&
            lastOutputTime != TIME_UNSET && inputTime != lastInputTime) {
      slope = (double) (outputTime - lastOutputTime) / (inputTime - lastInputTime);
    }
    return slope;
  }

  public final void smooth(double current) {
    // Each sample moves the estimate a fifth of the way: an old value of 0.5 and a sample of 0
    // give 0.4.
    value = RATE_LOW_PASS_FACTOR * current + (1 - RATE_LOW_PASS_FACTOR) * value;
  }

}
