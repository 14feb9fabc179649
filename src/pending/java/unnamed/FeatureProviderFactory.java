/*
 * Supplies a Feature from FeatureFactory, passed through ProvisionChecks.checkProvided.
 */
package unnamed;

public final class FeatureProviderFactory implements ObjectProvider<Feature> {
  public static Feature create() {
    return ProvisionChecks.checkProvided(FeatureFactory.createFeature());
  }
}
