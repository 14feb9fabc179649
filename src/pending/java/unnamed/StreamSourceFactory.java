package unnamed;

public final class StreamSourceFactory implements ObjectProvider<ItemCollectionProvider> {
    /**
     * Builds the provider from settings and returns it through Providers.get.
     */
    public static ItemCollectionProvider create(SettingsObservable settings) {
        return Providers.get(ComponentFactory5.createItemCollectionProvider(settings));
    }
}
