/*
 * Base for commands that subclasses run through execute and cancel. Its helper methods mark or
 * clear pending state on the NavigationStateHolder singleton, and switch EventBus2 into touch mode
 * or stop its tracking. A static counter is shared by every instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractTrackingCommand {
  public static final String TAG = LogUtils2.tagFor(AbstractTrackingCommand.class);
  public static final AtomicInteger runningCount = new AtomicInteger();
  public WeakActivityContext callback;

  public AbstractTrackingCommand(WeakActivityContext callback) {
    this.callback = callback;
  }

  public abstract void execute();

  public abstract void cancel();

  /**
   * Decrements the counter shared by all commands, so each call uses up one count; it returns true
   * only when the count reaches zero, e.g. going from 1 to 0.
   */
  public static boolean isLastRunning() {
    return runningCount.decrementAndGet() == 0;
  }

  public void startTracking() {
    NavigationStateHolder.getInstance().markPending();
  }

  public void pauseTracking() {
    EventBus2.getInstance()
        .startTouchMode();
  }

  public void resumeTracking() {
    NavigationStateHolder.getInstance().clearPending();
  }

  public void stopTracking() {
    EventBus2.getInstance()
        .stopTracking();
  }

  @Override public String toString() {
    return this.getClass().getSimpleName();
  }
}
