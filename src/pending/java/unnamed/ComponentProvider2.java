package unnamed;

public final class ComponentProvider2 implements ObjectProvider<CompassConfigSource> {
  /**
   * Creates a new source on every call and wraps that instance with Providers.ofInstance.
   */
  public static CompassConfigSource provideComponent(Descriptors rendererSetting,
      PipModeEnabledUseCase layoutProvider, PipModeDisabledUseCase commandResolverFactory,
      ProviderRegistry buildingSetting) {
    return Providers.ofInstance(
        FeatureFactory.createCompassConfigSource(rendererSetting, layoutProvider, commandResolverFactory,
            buildingSetting));

  }
}
