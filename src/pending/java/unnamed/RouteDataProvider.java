package unnamed;

public final class RouteDataProvider implements ObjectProvider<RouteData> {
   public static RouteData createInstance(RouteDataHolder holder) {
      // Returns the holder's route data through Providers.of; a null holder throws.
      return Providers.of(holder.getRouteData());
   }
}
