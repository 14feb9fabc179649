package unnamed;

import android.util.CloseGuard;

/** A factory of {@link CloseGuard} instances. */
public final class CloseGuardFactory {
  /** Returns a new CloseGuard instance. */
  public static CloseGuard createCloseGuard() {
    // Each call returns a separate instance; nothing is cached or shared.
    return new CloseGuard();
  }
}
