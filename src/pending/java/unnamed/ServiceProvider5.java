package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProvider5 implements ObjectProvider<ViewModelFactory15> {
    /**
     * Builds the factory from the three dependencies and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static ViewModelFactory15 create(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, HighwaySpeedSetting highwaySpeedSetting) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createViewModelFactory(providerRegistry, resourceAccessor, highwaySpeedSetting));
    }
}
