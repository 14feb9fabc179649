/*
 * A singleton clock source that reads System.nanoTime, whose values mean something only as
 * differences.
 */
package unnamed;

public final class NanoTimeSource extends ClockSource {
  public static final NanoTimeSource INSTANCE = new NanoTimeSource();

  @Override // unnamed.ClockSource
  public long currentNanos() {
    return System.nanoTime();
  }
}
