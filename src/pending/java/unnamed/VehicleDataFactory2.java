/*
 * Provides the TruckAxleLoadSetting built by ModuleBuilder from the vehicle data settings screen
 * and a module instance, failing on a null result.
 */
package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import dagger.internal.Preconditions;

public final class VehicleDataFactory2 implements ObjectProvider<TruckAxleLoadSetting>
{
	public static TruckAxleLoadSetting create(VehicleDataSettingsActivity activity, ModuleInstance moduleInstance)
	{
		return Preconditions.checkNotNullFromProvides(ModuleBuilder.build(activity, moduleInstance));
	}
}
