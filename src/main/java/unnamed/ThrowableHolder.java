package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** An {@link AtomicReference} that can hold a {@link Throwable} and has utilities to terminate. */
public final class ThrowableHolder extends AtomicReference<Throwable> {
  public boolean compareAndSetCause(Throwable throwable) {
    return ErrorAccumulator.addError(this, throwable);
  }

  public Throwable getCause() {
    return ErrorAccumulator.terminate(this);
  }
}
