package unnamed;

import dagger.internal.Preconditions;

public final class NavigationProvider3 implements ObjectProvider<ScaleMonitor> {
    public static ScaleMonitor create(ProviderRegistry appSchedulers, ResourceAccessor resourcesProvider, ScaleConfig dynamicScaleConfig, NavigationActions navigationHelper) {
        // Creates the scale monitor from its four dependencies and passes it through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(MapScaleViewModels.createScaleMonitor(appSchedulers, resourcesProvider, dynamicScaleConfig, navigationHelper));
    }
}
