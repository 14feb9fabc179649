/*
 * Stores the given night colour value in the given map settings when run on the native thread; the
 * string is passed through unchanged.
 */
package pl.galnovex.common.map.task.settings;

import unnamed.MapSettings;

public class MapColorNightTask extends SettingsChangedMapConfigurationTask
{

    private final String value;
    private final MapSettings amSettings;

    public MapColorNightTask(MapSettings amSettings, String value)
    {
        this.value = value;
        this.amSettings = amSettings;
    }

    @Override
    public void runInNativeThread()
    {
        amSettings.setColorNight(value);
    }

}
