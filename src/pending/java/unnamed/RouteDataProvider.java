package unnamed;

import dagger.internal.Preconditions;

public final class RouteDataProvider implements ObjectProvider<RouteData> {
   public static RouteData createInstance(RouteDataHolder holder) {
      // Returns the holder's route data through Preconditions.checkNotNullFromProvides; a null holder throws.
      return Preconditions.checkNotNullFromProvides(holder.getRouteData());
   }
}
