package unnamed;

import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.NightDaySwitchTask;

/**
 * The automatic day/night switch was turned on or off. When on, the engine is asked at once, and
 * again every few minutes, whether it is night.
 */
public class AutoNightModeEvent extends AbstractNativeTask {

    public final boolean enabled;

    public AutoNightModeEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        if (enabled) {
            NativeTaskExecutor.getInstance().submit(new NightDaySwitchTask(PreferenceStore2.getPreferences(), true, true));
        }
    }
}
