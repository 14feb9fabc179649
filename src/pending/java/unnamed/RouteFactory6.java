package unnamed;

public final class RouteFactory6 implements ObjectProvider<ClosableStore> {
   /**
    * Creates a new speed update presenter on each call from the given dependencies.
    */
   public static ClosableStore create(RouteSettings routeSettings, PipRepository pipRepository, SpeedUpdateRepository speedUpdateRepository, AddressSettingsController addressSettingsController, ProviderRegistry searchService) {
      return Providers.of(ScreenFactories.createSpeedUpdatePresenter(routeSettings, pipRepository, speedUpdateRepository, addressSettingsController, searchService));
   }
}
