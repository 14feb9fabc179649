package unnamed;

public final class ManifestParser implements ObjectProvider<PointOptionsBarPresenter> {
    /**
     * Builds a presenter for the given icon state and wraps it through Providers.wrap.
     */
    public static PointOptionsBarPresenter parse(FocusedIconState iconState) {
        return Providers.wrap(FeatureFactory.createPresenter(iconState));
    }
}
