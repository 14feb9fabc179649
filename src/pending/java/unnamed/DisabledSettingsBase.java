/*
 * A LockFreeQueue of TimedRunnable items, built with false as its constructor flag.
 */
package unnamed;

public final class DisabledSettingsBase extends LockFreeQueue<TimedRunnable>{
  public DisabledSettingsBase() {
    super(false);
  }
}
