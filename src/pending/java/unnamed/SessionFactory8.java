package unnamed;

import dagger.internal.Preconditions;

public final class SessionFactory8 implements ObjectProvider<SessionModel> {
  /**
   * Builds a SessionModel from the three dependencies and returns it through Preconditions.checkNotNullFromProvides.
   */
  public static SessionModel createSessionModel(ProviderRegistry registry, ResourceAccessor resources, RoadSpeedSetting speedSetting) {
    return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createSessionModel(registry, resources, speedSetting));
  }
}
