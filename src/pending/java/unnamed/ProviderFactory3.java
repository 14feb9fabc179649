package unnamed;

public final class ProviderFactory3
   implements Provider2<MapController2> {
  /**
   * Calls createMapController on every invocation, passing the result to Wrappers.singleton.
   */
  public static MapController2 create(Provider5<DayMapColorsSetting> settingsProvider) {
    return Wrappers.singleton(FeatureFactory.createMapController(
      settingsProvider));
  }
}
