package unnamed;

import dagger.internal.Preconditions;

public final class FinishStoreActivityHandlerFactory implements ObjectProvider<FinishStoreActivityHandler> {
    /**
     * Builds the handler from the toggle through FeatureFactory, then Preconditions.checkNotNullFromProvides.
     */
    public static FinishStoreActivityHandler create(BooleanToggle flag) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createFinishStoreActivityHandler(flag));
    }
}
