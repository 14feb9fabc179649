/*
 * Applies the chosen road outline thickness type to the given map settings when the task runs on
 * the native thread. Both references are fixed at construction, so a task always writes the same
 * type to the same settings object.
 */
package pl.galnovex.common.map.task.settings;

import pl.galnovex.common.jni.RoadsOutlineThicknessType;

import unnamed.MapSettings;

public class RoadsOutlineThicknessChangedTask extends SettingsChangedMapConfigurationTask
{

    private final RoadsOutlineThicknessType roadsOutlineThicknessType;
    private final MapSettings amSettings;

    public RoadsOutlineThicknessChangedTask(MapSettings amSettings, RoadsOutlineThicknessType roadsOutlineThicknessType)
    {
        this.roadsOutlineThicknessType = roadsOutlineThicknessType;
        this.amSettings = amSettings;
    }

    @Override
    public void runInNativeThread()
    {
        amSettings.setRoadsOutlineThickness(roadsOutlineThicknessType);
    }

}
