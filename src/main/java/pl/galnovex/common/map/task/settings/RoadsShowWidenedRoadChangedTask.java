/*
 * Turns display of widened roads on or off in the native settings when the task runs on the native
 * thread.
 */
package pl.galnovex.common.map.task.settings;

import pl.galnovex.common.jni.AmSettings;

public class RoadsShowWidenedRoadChangedTask extends SettingsChangedMapConfigurationTask
{

    private final boolean value;


    public RoadsShowWidenedRoadChangedTask(boolean value)
    {
        this.value = value;
    }

    @Override
    public void runInNativeThread()
    {
        AmSettings.mapRoadsShowWidenedRoad(value);
    }

}
