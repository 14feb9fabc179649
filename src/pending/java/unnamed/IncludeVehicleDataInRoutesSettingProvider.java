package unnamed;

import dagger.internal.Preconditions;

public final class IncludeVehicleDataInRoutesSettingProvider implements ObjectProvider<SettingItem> {

    /**
     * Builds the setting item from the module through ComponentFactory5, then passes it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static SettingItem provide(IncludeVehicleDataInRoutesSetting module) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideIncludeVehicleDataInRoutesSetting(module));
    }
}
