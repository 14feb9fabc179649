/*
 * Returns a StandaloneViewModel from FeatureFactory, passed through ProvidesChecks.requireNonNull.
 */
package unnamed;

public final class NoArgViewModelFactory implements ObjectProvider<StandaloneViewModel> {
  public static StandaloneViewModel create() {
    return ProvidesChecks.requireNonNull(FeatureFactory.createStandaloneViewModel());
  }
}
