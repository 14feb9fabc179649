package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RouteBlacklist {
   /**
    * LinkedHashSet keeps insertion order and ignores duplicates. It is not thread-safe, hence
    * every method is synchronized.
    */
   public final Set<Route> failedRoutes = new LinkedHashSet<>();

   public final synchronized void removeFailedRoute(Route route) {
      Preconditions6.checkNotNull(route, "route");
      this.failedRoutes.remove(route);
   }

   public final synchronized void addFailedRoute(Route failedRoute) {
      Preconditions6.checkNotNull(failedRoute, "failedRoute");
      this.failedRoutes.add(failedRoute);
   }

   public final synchronized boolean isFailedRoute(Route route) {
      Preconditions6.checkNotNull(route, "route");
      return this.failedRoutes.contains(route);
   }
}
