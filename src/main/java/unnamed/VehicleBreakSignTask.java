/*
 * Command that passes PrefsHelper.isNavigationEnabled to AmSettings.vehicleDataBreakB1Sign when
 * executed.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class VehicleBreakSignTask extends Command {
    @Override
    public void execute() {
        AmSettings.vehicleDataBreakB1Sign(PrefsHelper.isNavigationEnabled());
    }
}
