package unnamed;

public final class ComponentFactory7 implements ObjectProvider<ComponentResult> {
  public static ComponentResult provideComponentResult(RouteOptionsHolder routeOptions) {
    // Builds the result from the route options and returns it through Providers.wrap.
    return Providers.wrap(FeatureFactory.createComponentResult(routeOptions));
  }
}
