package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ScaleSwitchButtonState;

public class ScaleSwitchStateTask extends ActionTask {

    public ScaleSwitchButtonState scaleSwitchState;

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener runner, DelayProvider listener) {
        applyStrategy(context, runner, listener);
    }

    @Override
    public void runInNativeThread() {
        // Filled on the native thread. afterOnTaskExecutionFinishListener hands it to the
        // controller, and it stays null if this step never ran.
        scaleSwitchState = GpsStateAwareApplication.getAutoMapa().getScaleSwitchButtonState(true);
    }

    @Override
    public void afterOnTaskExecutionFinishListener() {

        new ScaleSwitchController(ScaleController.getInstance()).onButtonState(scaleSwitchState);

    }

}
