/*
 * Turns automatic rotation of the map to the travel direction on or off in the native settings
 * when run on the native thread.
 */
package pl.galnovex.common.map.task.settings;

import pl.galnovex.common.jni.AmSettings;

public class MapAutoRotateToDirectionTask extends SettingsChangedMapConfigurationTask
{
    private boolean enabled;

    public MapAutoRotateToDirectionTask(boolean enabled)
    {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread()
    {
        AmSettings.mapAutoRotateToDirection(enabled);
    }
}
