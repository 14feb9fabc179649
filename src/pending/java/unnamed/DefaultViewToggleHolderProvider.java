package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the holder through FeatureFactory, passing the result through Preconditions.checkNotNullFromProvides.
 */
public final class DefaultViewToggleHolderProvider implements ObjectProvider<ViewToggleHolder> {
    public static ViewToggleHolder create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createViewToggleHolder());
    }
}
