package unnamed;

import dagger.internal.Preconditions;

public final class ComponentProvider2 implements ObjectProvider<CompassConfigSource> {
  /**
   * Creates a new source on every call and wraps that instance with Preconditions.checkNotNullFromProvides.
   */
  public static CompassConfigSource provideComponent(Descriptors rendererSetting,
      PipModeEnabledUseCase layoutProvider, PipModeDisabledUseCase commandResolverFactory,
      ProviderRegistry buildingSetting) {
    return Preconditions.checkNotNullFromProvides(
        FeatureFactory.createCompassConfigSource(rendererSetting, layoutProvider, commandResolverFactory,
            buildingSetting));

  }
}
