package unnamed;

public final class SieProvider implements Provider2<VehicleBreakSignSetting> {
    public static VehicleBreakSignSetting get(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback) {
        // The factory result passes through Providers.requireProvided before it is returned.
        return Providers.requireProvided(ComponentFactory5.createVehicleBreakSignSetting(preferenceStore4, resourceAccessor, navigationCallback));
    }
}
