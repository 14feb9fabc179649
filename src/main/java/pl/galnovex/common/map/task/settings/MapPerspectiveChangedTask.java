/*
 * The two flags are stored through setPerspectiveParameters, which is final so the constructor's
 * call cannot be overridden, and which is public so the flags can be replaced before the task
 * runs. On the native thread they are passed to changePerspectiveState and the current map is
 * redrawn.
 */
package pl.galnovex.common.map.task.settings;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Switches the map between 2D and 3D perspective
 */
public class MapPerspectiveChangedTask extends MapConfigurationChangedTask
{

    private boolean perspective3dEnabled;
    private boolean force;

    public MapPerspectiveChangedTask(boolean perspective3dEnabled, boolean force)
    {
        setPerspectiveParameters(perspective3dEnabled, force);
    }

    public final void setPerspectiveParameters(boolean perspective3dEnabled, boolean force)
    {
        this.perspective3dEnabled = perspective3dEnabled;
        this.force = force;
    }

    @Override
    public void runInNativeThread()
    {
        GpsStateAwareApplication.getAutoMapa().changePerspectiveState(this.perspective3dEnabled, force);
        currentMap.redraw();
    }

    @Override
    public String toString()
    {
        // Only the 3D flag is shown; force is left out.
        return super.toString() + ": enable 3D=" + perspective3dEnabled;
    }

}
