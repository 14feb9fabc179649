/*
 * Provider that gets the city speed view model for the speed limits settings activity and throws
 * if the result is null.
 */
package unnamed;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;
import dagger.internal.Preconditions;

public final class SpeedLimitsProvider implements ObjectProvider<CitySpeedItem> {
   public static CitySpeedItem create(VehicleDataSpeedLimitsSettingsActivity activity, ViewModelFactory45 viewModelFactory) {
      return Preconditions.checkNotNullFromProvides(ViewModelFactories2.getCitySpeedItem(activity, viewModelFactory));
   }
}
