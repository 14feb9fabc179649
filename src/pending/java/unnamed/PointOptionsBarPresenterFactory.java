package unnamed;

public final class PointOptionsBarPresenterFactory implements ObjectProvider<PointOptionsBarPresenter2> {
  /**
   * Creates the presenter for this icon state and wraps it with Providers.of.
   */
  public static PointOptionsBarPresenter2 wrap(FocusedIconState focusedIconState) {
    return Providers.of(FeatureFactory.createPointOptionsBarPresenter(focusedIconState));
  }
}
