package unnamed;

public final class VehicleOwnerSettingProvider implements Provider2<VehicleOwnerSetting> {
    /**
     * Static factory; the AppHelper setting goes through Wrappers.wrap.
     */
    public static VehicleOwnerSetting provide(Bundle2 prefs, ValueSource activeVehicleOwnerId, ResourceProvider resourceProvider) {
        return Wrappers.wrap(AppHelper.createVehicleOwnerSetting(prefs, activeVehicleOwnerId, resourceProvider));
    }
}
