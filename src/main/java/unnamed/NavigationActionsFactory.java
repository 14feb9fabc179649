package unnamed;

import dagger.internal.Preconditions;

public final class NavigationActionsFactory implements ObjectProvider<NavigationActions> {
  /**
   * Creates the settings navigator from both dependencies and wraps it with Preconditions.checkNotNullFromProvides.
   */
  public static NavigationActions wrap(MainConfig mainConfig, ResourceAccessor resourceAccessor) {
    return Preconditions.checkNotNullFromProvides(ChannelFactory2.createSettingsNavigator(mainConfig, resourceAccessor));
  }
}
