package unnamed;

import dagger.internal.Preconditions;

public final class ViewModeHolderProvider implements ObjectProvider<ViewModeHolder> {
    public static ViewModeHolder provide() {
        // The factory result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createViewModeHolder());
    }
}
