/*
 * A settings-change map task carrying the traffic lights flag. The flag reaches the engine only
 * when the task runs on the native thread.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Shows or hides the traffic lights on the map.
 */
public class TrafficToggleEvent extends SettingsChangedMapConfigurationTask {

    public final boolean enabled;

    public TrafficToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.mapShowTrafficLights(enabled);
    }
}
