package unnamed;

public final class ItemCollectionProviderFactory implements ObjectProvider<ItemCollectionProvider> {
    /**
     * Each call builds the provider from the setting and wraps it with Providers.wrap.
     */
    public static ItemCollectionProvider create(MaxSpeedSoundSetting text) {
        return Providers.wrap(ComponentFactory5.provideItemCollectionProvider(text));
    }
}
