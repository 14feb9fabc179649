package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;

public final class VehicleDataFactory2 implements ObjectProvider<TruckAxleLoadSetting>
{
	public static TruckAxleLoadSetting create(VehicleDataSettingsActivity activity, ModuleInstance moduleInstance)
	{
		return Wrappers.wrap(ModuleBuilder.build(activity, moduleInstance));
	}
}
