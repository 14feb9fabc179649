/*
 * Set of routes marked as failed, guarded by the instance lock. Adding, removing and checking each
 * reject a null route with an exception, compare routes by equals and hashCode, and keep insertion
 * order.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class RouteBlacklist {
   public final Set<Route> failedRoutes = new LinkedHashSet<>();

   public final synchronized void removeFailedRoute(Route route) {
      Intrinsics.checkNotNull(route, "route");
      this.failedRoutes.remove(route);
   }

   public final synchronized void addFailedRoute(Route failedRoute) {
      Intrinsics.checkNotNull(failedRoute, "failedRoute");
      // Adding a route already present leaves the set unchanged.
      this.failedRoutes.add(failedRoute);
   }

   public final synchronized boolean isFailedRoute(Route route) {
      Intrinsics.checkNotNull(route, "route");
      return this.failedRoutes.contains(route);
   }
}
