/*
 * Callable that runs ReleaseTarget.release on the stored target and returns null, so the release
 * can go through APIs that expect a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ReleaseCallable implements Callable<Object> {
   public final ReleaseTarget target;

   public ReleaseCallable(ReleaseTarget target) {
      this.target = target;
   }

   @Override
   public final Object call() {
      ReleaseTarget.release(this.target);
      return null;
   }
}
