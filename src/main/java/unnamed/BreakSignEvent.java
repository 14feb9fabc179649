package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Posted when the physical obstacles setting changes: pushes the stored flag into the native
 * setting, as the map load does (MapConfigurationBuilder.routeVehicleDataPhysicalObstacles).
 */
public class BreakSignEvent extends Command {
    @Override
    public void execute() {
        AmSettings.vehicleDataPhysicalObstacles(PrefsHelper.isDefaultFlag());
    }
}
