package unnamed;

public final class ApiConfigProviderFactory implements ObjectProvider<ApiConfigProvider> {
    /**
     * Returns what Providers.get yields for the provider built from isAutoComponent.
     */
    public static ApiConfigProvider create(ApiConfig2 isAutoComponent) {
        return Providers.get(ComponentFactory5.provideApiConfigProvider(isAutoComponent));
    }
}
