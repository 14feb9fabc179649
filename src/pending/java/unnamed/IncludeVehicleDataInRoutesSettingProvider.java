package unnamed;

public final class IncludeVehicleDataInRoutesSettingProvider implements ObjectProvider<SettingItem> {

    /**
     * Builds the setting item from the module through ComponentFactory5, then passes it through
     * Providers.of.
     */
    public static SettingItem provide(IncludeVehicleDataInRoutesSetting module) {
        return Providers.of(ComponentFactory5.provideIncludeVehicleDataInRoutesSetting(module));
    }
}
