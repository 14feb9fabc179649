/*
 * Builds a TruckWidthSetting2 through ModelFactory7 from the settings activity and store holder.
 * Dagger's checkNotNullFromProvides rejects a null result by throwing.
 */
package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import dagger.internal.Preconditions;

public final class VehicleDataSettingsViewModelFactory implements ObjectProvider<TruckWidthSetting2> {
  public static TruckWidthSetting2 get(final VehicleDataSettingsActivity activity,
      final ViewModelStoreHolder holder) {
    return Preconditions.checkNotNullFromProvides(ModelFactory7.provide(activity, holder));
  }
}
