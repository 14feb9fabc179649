package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory3
   implements Provider2<MapController2> {
  /**
   * Calls createMapController on every invocation, passing the result to Preconditions.checkNotNullFromProvides.
   */
  public static MapController2 create(Provider5<DayMapColorsSetting> settingsProvider) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createMapController(
      settingsProvider));
  }
}
