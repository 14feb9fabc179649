package unnamed;

public final class SessionFactory8 implements ObjectProvider<SessionModel> {
  /**
   * Builds a SessionModel from the three dependencies and returns it through Providers.of.
   */
  public static SessionModel createSessionModel(ProviderRegistry registry, ResourceAccessor resources, RoadSpeedSetting speedSetting) {
    return Providers.of(ViewModelFactories2.createSessionModel(registry, resources, speedSetting));
  }
}
