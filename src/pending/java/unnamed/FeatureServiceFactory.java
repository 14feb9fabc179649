/*
 * Exposes FeatureFactory.createFeatureService as static provider methods. The three-argument
 * create passes its dependencies through and checks the result with ProvisionChecks. provide() and
 * the no-argument create both use Dagger's checkNotNullFromProvides, which throws
 * NullPointerException when the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FeatureServiceFactory implements ObjectProvider<FeatureService> {
  public static FeatureService create(PreferenceStore4 preferenceStore4, AppState appState,
      FeatureSettings featureSettings) {
    return ProvisionChecks.checkProvided(FeatureFactory.createFeatureService(preferenceStore4, appState,
        featureSettings));
  }

  /**
   * Returns FeatureFactory's service through Preconditions.checkNotNullFromProvides.
   */
  public static FeatureService provide() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createFeatureService());
  }

  /**
   * Same body as provide().
   */
  public static FeatureService create()
  {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createFeatureService());
  }
}
