/*
 * Rotates the native drive scale index on the native thread, then pushes the returned scale switch
 * state into the shared MapScale. The state waits in a field between the two steps, so the update
 * relies on the native step having run first.
 */
package pl.galnovex.common.map.ui.mvvm.toolbar.model.usecase.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ScaleSwitchButtonState;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.map.ui.mvvm.toolbar.model.MapScale;
import unnamed.MapScaleUpdater;

public class ChangeScaleNativeTask extends DirtyNativeTask {

    private ScaleSwitchButtonState scaleSwitchButtonState;

    @Override
    public void runInNativeThread() {
        this.scaleSwitchButtonState = GpsStateAwareApplication.getAutoMapa().rotateDriveScaleIndex(true);
    }

    @Override
    public void afterOnTaskExecutionFinishListener() {
        new MapScaleUpdater(MapScale.getInstance()).updateFromSwitchState(scaleSwitchButtonState);
    }
}
