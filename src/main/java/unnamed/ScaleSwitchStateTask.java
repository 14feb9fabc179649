/*
 * Calls rotateDriveScaleIndex with rotateUp on the application-wide object from
 * GpsStateAwareApplication, then passes the returned button state to a new ScaleSwitchController
 * wrapping ScaleController's shared instance.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ScaleSwitchButtonState;

public class ScaleSwitchStateTask extends ActionTask {

    public final boolean rotateUp;
    /**
     * Set by runInNativeThread and read by afterOnTaskExecutionFinishListener, so it stays null
     * until the native step has run.
     */
    public ScaleSwitchButtonState scaleSwitchState;

    public ScaleSwitchStateTask(boolean rotateUp) {
        this.rotateUp = rotateUp;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener runner, DelayProvider listener) {
        applyStrategy(context, runner, listener);
    }

    @Override
    public void runInNativeThread() {
        scaleSwitchState = GpsStateAwareApplication.getAutoMapa().rotateDriveScaleIndex(rotateUp);
    }

    @Override
    public void afterOnTaskExecutionFinishListener() {

        new ScaleSwitchController(ScaleController.getInstance()).onButtonState(scaleSwitchState);

    }

}
