package unnamed;

import dagger.internal.Preconditions;

public final class StreamSourceFactory implements ObjectProvider<ItemCollectionProvider> {
    /**
     * Builds the provider from settings and returns it through Preconditions.checkNotNullFromProvides.
     */
    public static ItemCollectionProvider create(SettingsObservable settings) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createItemCollectionProvider(settings));
    }
}
