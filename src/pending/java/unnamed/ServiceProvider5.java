package unnamed;

public final class ServiceProvider5 implements ObjectProvider<ViewModelFactory15> {
    /**
     * Builds the factory from the three dependencies and passes it through Providers.wrap.
     */
    public static ViewModelFactory15 create(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, HighwaySpeedSetting highwaySpeedSetting) {
        return Providers.wrap(ViewModelFactories2.createViewModelFactory(providerRegistry, resourceAccessor, highwaySpeedSetting));
    }
}
