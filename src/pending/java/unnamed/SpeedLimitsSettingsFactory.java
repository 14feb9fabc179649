/*
 * Obtains the SecondClassRoadSpeedLimit view model for the given settings activity and processor,
 * and rejects a null result through Dagger's checkNotNullFromProvides.
 */
package unnamed;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;
import dagger.internal.Preconditions;

public final class SpeedLimitsSettingsFactory implements ObjectProvider<SecondClassRoadSpeedLimit> {
   public static SecondClassRoadSpeedLimit create(VehicleDataSpeedLimitsSettingsActivity activity, Processor processor) {
      return Preconditions.checkNotNullFromProvides(ViewModelFactories2.getSpeedLimitViewModel(activity, processor));
   }
}
