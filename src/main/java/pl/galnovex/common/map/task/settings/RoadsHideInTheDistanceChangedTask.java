/*
 * Stores the roads-hide-in-the-distance value in the given map settings when the task runs on the
 * native thread, passing the int unchanged.
 */
package pl.galnovex.common.map.task.settings;

import unnamed.MapSettings;

public class RoadsHideInTheDistanceChangedTask extends SettingsChangedMapConfigurationTask
{

    private final int value;
    private final MapSettings amSettings;

    public RoadsHideInTheDistanceChangedTask(MapSettings amSettings, int value)
    {
        this.value = value;
        this.amSettings = amSettings;
    }

    @Override
    public void runInNativeThread()
    {
        amSettings.setRoadsHideInTheDistance(value);
    }

}
