package unnamed;

import dagger.internal.Preconditions;

public final class ItemCollectionProviderFactory implements ObjectProvider<ItemCollectionProvider> {
    /**
     * Each call builds the provider from the setting and wraps it with Preconditions.checkNotNullFromProvides.
     */
    public static ItemCollectionProvider create(MaxSpeedSoundSetting text) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideItemCollectionProvider(text));
    }
}
