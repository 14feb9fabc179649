/*
 * Applies a 3D angle to the given map settings on the native thread; the float is read from the
 * Angle3D at construction, so a null Angle3D throws there.
 */
package pl.galnovex.common.map.task.settings;

import pl.galnovex.common.jni.Angle3D;

import unnamed.MapSettings;

public class Angle3dChangedTask extends SettingsChangedMapConfigurationTask
{

    private final MapSettings amSettings;
    private final float angle;

    public Angle3dChangedTask(MapSettings amSettings, Angle3D angle)
    {
        this.amSettings = amSettings;
        this.angle = angle.getAngle();
    }

    @Override
    public void runInNativeThread()
    {
        amSettings.setAngle(angle);
    }

}
