package unnamed;

public final class FeatureServiceFactory implements ObjectProvider<FeatureService> {
  /**
   * Builds the service through FeatureFactory and returns it after ProvisionChecks.checkProvided.
   */
  public static FeatureService create(PreferenceStore4 preferenceStore4, AppState appState,
      FeatureSettings featureSettings) {
    return ProvisionChecks.checkProvided(FeatureFactory.createFeatureService(preferenceStore4, appState,
        featureSettings));
  }
}
