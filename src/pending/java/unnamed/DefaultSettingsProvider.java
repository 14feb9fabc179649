package unnamed;

public final class DefaultSettingsProvider implements ObjectProvider<RecheckScheduler> {

  /**
   * Asks FeatureFactory for a scheduler on each call. Nothing is cached in this class.
   */
  public static RecheckScheduler createDefault() {
    return Providers.provide(FeatureFactory.createRecheckScheduler());
  }
}
