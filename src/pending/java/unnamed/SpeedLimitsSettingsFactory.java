package unnamed;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;

public final class SpeedLimitsSettingsFactory implements ObjectProvider<SecondClassRoadSpeedLimit> {
   public static SecondClassRoadSpeedLimit create(VehicleDataSpeedLimitsSettingsActivity activity, Processor processor) {
      return Providers.of(ViewModelFactories2.getSpeedLimitViewModel(activity, processor));
   }
}
