package unnamed;

import dagger.internal.Preconditions;

public final class ComponentFactory7 implements ObjectProvider<ComponentResult> {
  public static ComponentResult provideComponentResult(RouteOptionsHolder routeOptions) {
    // Builds the result from the route options and returns it through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createComponentResult(routeOptions));
  }
}
