package unnamed;

import dagger.internal.Preconditions;

public final class ManifestParser implements ObjectProvider<PointOptionsBarPresenter> {
    /**
     * Builds a presenter for the given icon state and wraps it through Preconditions.checkNotNullFromProvides.
     */
    public static PointOptionsBarPresenter parse(FocusedIconState iconState) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createPresenter(iconState));
    }
}
