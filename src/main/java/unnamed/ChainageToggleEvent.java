/*
 * Carries the on or off choice for the chainage marks from the moment the task is built until
 * runInNativeThread hands it to AmSettings.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Shows or hides the chainage marks on the map.
 */
public class ChainageToggleEvent extends SettingsChangedMapConfigurationTask {

    public final boolean enabled;

    public ChainageToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.piquetageMarksDraw(enabled);
    }
}
