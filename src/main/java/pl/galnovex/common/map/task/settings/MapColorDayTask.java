/*
 * Stores the given day colour value in the given map settings when run on the native thread; the
 * string is passed through unchanged.
 */
package pl.galnovex.common.map.task.settings;

import unnamed.MapSettings;

public class MapColorDayTask extends SettingsChangedMapConfigurationTask
{

    private MapSettings amSettings;
    private String value;

    public MapColorDayTask(MapSettings amSettings, String value)
    {
        this.amSettings = amSettings;
        this.value = value;
    }

    @Override
    public void runInNativeThread()
    {
        amSettings.setColorDay(value);
    }

}
