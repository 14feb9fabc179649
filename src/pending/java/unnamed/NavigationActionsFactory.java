package unnamed;

public final class NavigationActionsFactory implements ObjectProvider<NavigationActions> {
  /**
   * Creates the settings navigator from both dependencies and wraps it with Providers.of.
   */
  public static NavigationActions wrap(MainConfig mainConfig, ResourceAccessor resourceAccessor) {
    return Providers.of(ChannelFactory2.createSettingsNavigator(mainConfig, resourceAccessor));
  }
}
