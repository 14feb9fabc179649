/*
 * Supplies a TruckHeightsItem by passing the settings activity and the view-model factory to
 * ModelFactory7.build. Preconditions throws if that call returns null.
 */
package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import dagger.internal.Preconditions;

public final class VehicleDataSettingsProviderFactory implements ObjectProvider<TruckHeightsItem> {

    public static TruckHeightsItem get(VehicleDataSettingsActivity activity, NonNormativeHeightViewModelFactory t5sSettingsViewModelFactory) {
        return Preconditions.checkNotNullFromProvides(ModelFactory7.build(activity, t5sSettingsViewModelFactory));
    }
}
