package unnamed;

public final class SourceFactory2 implements ObjectProvider<MapController2> {

    /**
     * Passes the provider itself, not a resolved setting, to
     * ComponentFactory5.createMapController.
     */
    public static MapController2 create(Provider5<CityDriveScaleSetting2> cityDriveScaleSettingProvider) {
        return Providers.wrap(
                ComponentFactory5.createMapController(cityDriveScaleSettingProvider));
    }
}
