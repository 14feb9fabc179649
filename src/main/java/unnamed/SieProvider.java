/*
 * Static provision of VehicleBreakSignSetting: the preference store, resource accessor and
 * navigation callback go to ComponentFactory5.createVehicleBreakSignSetting, and a null result
 * throws NullPointerException rather than being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SieProvider implements Provider2<VehicleBreakSignSetting> {
    public static VehicleBreakSignSetting get(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback) {
        // The factory result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createVehicleBreakSignSetting(preferenceStore4, resourceAccessor, navigationCallback));
    }
}
