/*
 * Returns a DualStateFlags from FeatureFactory, passed through ProvidesChecks.requireNonNull.
 */
package unnamed;

public final class EmptyViewModelFactory implements ObjectProvider<DualStateFlags> {
  public static DualStateFlags create() {
    return ProvidesChecks.requireNonNull(FeatureFactory.createDualStateFlags());
  }
}
