/*
 * Pairs a throwable with a handled flag stored as a volatile int. The flag is changed only through
 * an atomic field updater, so markHandled succeeds for exactly one caller.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class CompletionWrapper {
  /**
   * The updater finds the field by its name string, so renaming the field makes class
   * initialization fail.
   */
  public static final AtomicIntegerFieldUpdater handledUpdater =
      AtomicIntegerFieldUpdater.newUpdater(CompletionWrapper.class, "_handled$volatile");

  public final Throwable exception;
  // Accessed by name through handledUpdater
  private volatile int _handled$volatile;

  // Default-argument constructor: bit 2 of mask means "handled" was not given
  public CompletionWrapper(Throwable exception, boolean handled, int mask, DefaultConstructorMarker marker) {
    this(exception, (mask & 2) != 0 ? false : handled);
  }

  public static final AtomicIntegerFieldUpdater getHandledUpdater()
  {
    return handledUpdater;
  }


  public CompletionWrapper(Throwable exception, boolean handled) {
    this.exception = exception;
    this._handled$volatile = handled ? 1 : 0;
  }

  public final boolean isHandled() {
    return getHandledUpdater().get(this) == 1;
  }

  /**
   * Returns true only for the call that moves the flag from 0 to 1; any later call, or one made
   * when handled was given as true, returns false.
   */
  public final boolean markHandled() {
    return getHandledUpdater().compareAndSet(this, 0, 1);
  }

  @Override
  public String toString() {
    // Appends the wrapped exception in brackets to the object description.
    return ObjectDescriber.describe(this) + "[" + exception + "]";
  }

}
