/*
 * Passes the chosen horizon type to the given map settings when the task runs on the native
 * thread, as one of the settings-change tasks.
 */
package pl.galnovex.common.map.task.settings;

import pl.galnovex.common.jni.HorizonType;

import unnamed.MapSettings;

public class Horizon3dChangedTask extends SettingsChangedMapConfigurationTask
{

    private final HorizonType horizonType;
    private final MapSettings amSettings;


    public Horizon3dChangedTask(MapSettings amSettings, HorizonType horizonType)
    {
        this.horizonType = horizonType;
        this.amSettings = amSettings;
    }

    @Override
    public void runInNativeThread()
    {
        amSettings.setHorizonType(horizonType);
    }

}
