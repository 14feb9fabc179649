package unnamed;

public final class NavigationServiceFactory implements ObjectProvider<BaseRequestTask> {
  /**
   * Supplies the BaseRequestTask that ComponentFactory8 builds from these three dependencies.
   */
  public static BaseRequestTask provideNavigationService(
      LifecycleOwner lifecycleOwner, Handler2 handler, ThemeViewModel themeViewModel) {
    return Providers.provide(ComponentFactory8.createUseCase09(lifecycleOwner, handler, themeViewModel));
  }
}
