/*
 * Immutable pair of a capture frame rate and a temporal layer count, compared and hashed by value.
 */
package unnamed;

public final class SmtaFrameRateConfig implements CaptureCapabilities.Listener {
  public final float captureFrameRate;
  public final int temporalLayerCount;

  public SmtaFrameRateConfig(float captureFrameRate, int temporalLayerCount) {
    this.captureFrameRate = captureFrameRate;
    this.temporalLayerCount = temporalLayerCount;
  }

  /**
   * Matches only the exact same runtime class, not subclasses, and compares the rate with float ==
   * and the layer count with int ==.
   */
  public boolean equals(Object o) {
    boolean result;
    if (this == o) {
      result = true;
    } else {
      if (o != null) {
        if (this.getClass() == o.getClass()) {
          SmtaFrameRateConfig other = (SmtaFrameRateConfig)o;
          result = this.captureFrameRate == other.captureFrameRate && this.temporalLayerCount == other.temporalLayerCount;
          return result;
        }
      }

      result = false;
    }

    return result;
  }

  /**
   * Starts at 17 and folds in each field with 31, passing the float through FloatHasher.hash
   * first; a hashed rate h with 2 layers gives (17*31 + h)*31 + 2 = 16339 + 31h.
   */
  public int hashCode() {
    int result = 17;
    result = result * 31 + FloatHasher.hash(this.captureFrameRate);
    result = result * 31 + this.temporalLayerCount;
    return result;
  }

  public String toString() {
    // The output labels the layer count svcTemporalLayerCount, which differs from the field name.
    return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.temporalLayerCount;
  }

}
