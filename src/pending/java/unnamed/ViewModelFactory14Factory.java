package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelFactory14Factory implements ObjectProvider<ViewModelFactory14> {

  /**
   * Construction is delegated to ViewModelFactories2, and the result is wrapped by Preconditions.checkNotNullFromProvides.
   */
  public static ViewModelFactory14 create(
      final ProviderRegistry registry,
      final ResourceAccessor resourceAccessor,
      final SpeedRoadCitySetting roadCitySetting) {
    return Preconditions.checkNotNullFromProvides(
        ViewModelFactories2.createViewModelFactory14(registry, resourceAccessor, roadCitySetting));
  }
}
