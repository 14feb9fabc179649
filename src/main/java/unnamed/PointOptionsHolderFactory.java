/*
 * Provides a PointOptionsHolder built by FeatureFactory from the given FocusedIconState. A null
 * result is rejected by Dagger's null check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PointOptionsHolderFactory implements ObjectProvider<PointOptionsHolder> {
  public static PointOptionsHolder create(FocusedIconState focusedIconState) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.providePointOptionsBarVisibility(focusedIconState));
  }
}
