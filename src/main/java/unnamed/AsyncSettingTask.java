/*
 * Command that, when executed, passes one boolean fixed at construction to
 * AmSettings.vehicleDataUseSpeedLimits.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class AsyncSettingTask extends Command
{


    public final boolean vehicleDataUseSpeedLimits;

    public AsyncSettingTask()
    {
        // The no-argument form reads PrefsHelper.isAutoStartEnabled() once, when the task is
        // built, not when execute runs.
        this(PrefsHelper.isAutoStartEnabled());
    }

    @Override
    public void execute() {
        AmSettings.vehicleDataUseSpeedLimits(vehicleDataUseSpeedLimits);
    }

    public AsyncSettingTask(boolean vehicleDataUseSpeedLimits) {
        this.vehicleDataUseSpeedLimits = vehicleDataUseSpeedLimits;
    }
}
