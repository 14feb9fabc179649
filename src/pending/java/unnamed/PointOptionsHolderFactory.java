package unnamed;

/**
 * Builds the PointOptionsHolder from the focused icon state, wrapped by Providers.
 */
public final class PointOptionsHolderFactory implements ObjectProvider<PointOptionsHolder> {
  public static PointOptionsHolder create(FocusedIconState focusedIconState) {
    return Providers.wrap(FeatureFactory.createPointOptionsHolder(focusedIconState));
  }
}
