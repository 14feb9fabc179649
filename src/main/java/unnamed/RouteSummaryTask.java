/*
 * Native-thread task that fetches the route summary strings. getRouteSummary returns null until
 * runInNativeThread has run.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;

public class RouteSummaryTask extends AbstractNativeTask {
   public String[] routeSummary;

   public String[] getRouteSummary() {
      return this.routeSummary;
   }

   @Override
   public void runInNativeThread() {
      this.routeSummary = AmRoute.getRouteSummary();
   }
}
