/*
 * Builds a TruckVehicleDataItem through ModelFactory7.createModel, and Dagger's
 * checkNotNullFromProvides rejects a null result.
 */
package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import dagger.internal.Preconditions;

public final class VehicleDataFactory4 implements ObjectProvider<TruckVehicleDataItem> {
    public static TruckVehicleDataItem createVehicleData(VehicleDataSettingsActivity appCompatActivity, ViewModelFactory10 eid) {
        return Preconditions.checkNotNullFromProvides(ModelFactory7.createModel(appCompatActivity, eid));
    }
}
