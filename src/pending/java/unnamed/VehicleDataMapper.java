package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;

public final class VehicleDataMapper implements ObjectProvider<Pos> {
    public static Pos provide(VehicleDataSettingsActivity activity, VehicleDataSource source) {
        return Providers.checkNotNull(ModelFactory7.create(activity, source));
    }
}
