package unnamed;

public final class ModelFactoryOne implements ObjectProvider<ModelProvider> {
    /**
     * Wraps ComponentFactory5's provider for the given host as a ModelProvider.
     */
    public static ModelProvider create(SettingItemHost host) {
        return Providers.of(ComponentFactory5.providerOfSettingItemHost(host));
    }
}
