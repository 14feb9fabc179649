/*
 * Provider for ViewModelFactory36 built from a settings component, navigation actions, auth
 * handler, provider registry and step counter; a null from the factory method throws a
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory15 implements ObjectProvider<ViewModelFactory36> {

  /**
   * Builds the factory through ComponentFactory8 and returns it through Preconditions.checkNotNullFromProvides.
   */
  public static ViewModelFactory36 create(TurnDownMusicSetting myComponent, NavigationActions navigationActions, AuthHandler auth, ProviderRegistry registry, RouteStepCounter routeStepCounter) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService37(myComponent, navigationActions, auth, registry, routeStepCounter));
  }
}
