/*
 * Builds the vehicle-data component for a settings activity and its parameters by delegating to
 * the model factory. It fails fast with an exception if that factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;

public final class VehicleDataFactory implements ObjectProvider<VehicleDataComponent> {

    public static VehicleDataComponent create(
            VehicleDataSettingsActivity activity,
            VehicleDataParams params
    ) {
        return Preconditions.<VehicleDataComponent>checkNotNullFromProvides(
            ModelFactory7
                .build(activity, params)
        );
    }


}
