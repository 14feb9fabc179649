package unnamed;

import dagger.internal.Preconditions;

public final class PointOptionsBarPresenterFactory implements ObjectProvider<PointOptionsBarPresenter2> {
  /**
   * Creates the presenter for this icon state and wraps it with Preconditions.checkNotNullFromProvides.
   */
  public static PointOptionsBarPresenter2 wrap(FocusedIconState focusedIconState) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createPointOptionsBarPresenter(focusedIconState));
  }
}
