package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;

public final class VehicleDataFactory4 implements ObjectProvider<TruckVehicleDataItem> {
    public static TruckVehicleDataItem createVehicleData(VehicleDataSettingsActivity appCompatActivity, ViewModelFactory10 eid) {
        return Providers.provide(ModelFactory7.createModel(appCompatActivity, eid));
    }
}
