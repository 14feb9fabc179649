/*
 * Dagger provider that builds a Pos from the vehicle data settings activity and data source
 * through ModelFactory7.create. A null result makes checkNotNullFromProvides throw.
 */
package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import dagger.internal.Preconditions;

public final class VehicleDataMapper implements ObjectProvider<Pos> {
    public static Pos provide(VehicleDataSettingsActivity activity, VehicleDataSource source) {
        return Preconditions.checkNotNullFromProvides(ModelFactory7.create(activity, source));
    }
}
