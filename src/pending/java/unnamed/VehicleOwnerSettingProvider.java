/*
 * Supplies VehicleOwnerSetting by passing the preference store, the ValueSource and the resource
 * accessor to AppHelper; checkNotNullFromProvides throws NullPointerException if the result is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class VehicleOwnerSettingProvider implements Provider2<VehicleOwnerSetting> {
    /**
     * Static factory; the AppHelper setting goes through Preconditions.checkNotNullFromProvides.
     */
    public static VehicleOwnerSetting provide(PreferenceStore4 prefs, ValueSource activeVehicleOwnerId, ResourceAccessor resourceProvider) {
        return Preconditions.checkNotNullFromProvides(AppHelper.createVehicleOwnerSetting(prefs, activeVehicleOwnerId, resourceProvider));
    }
}
