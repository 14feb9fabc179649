/*
 * Enables or disables automatic switching to 3D in the given map settings when the task runs on
 * the native thread.
 */
package pl.galnovex.common.map.task.settings;

import unnamed.MapSettings;

public class MapAutoSwitch3DTask extends SettingsChangedMapConfigurationTask
{

    private final boolean enabled;
    private MapSettings amSettings;

    public MapAutoSwitch3DTask(MapSettings amSettings, boolean enabled)
    {
        this.enabled = enabled;
        this.amSettings = amSettings;
    }

    @Override
    public void runInNativeThread()
    {
        amSettings.setAutoSwitch3d(enabled);
    }

}
