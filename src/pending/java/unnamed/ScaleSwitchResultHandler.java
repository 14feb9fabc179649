package unnamed;

import pl.galnovex.common.jni.ScaleSwitchButtonState;

public class ScaleSwitchResultHandler extends CancellableTask2<ScaleSwitchResult> {

    @Override
    public void onComplete(ScaleSwitchResult result) {
        ScaleSwitchButtonState scaleSwitch = result.getResult();
        // A null state triggers nothing. The controller update and the delayed route task run only
        // when a state arrived.
        if (scaleSwitch != null) {
            new ScaleSwitchController(ScaleController.getInstance()).onButtonState(scaleSwitch);
            EventBus2.getDefault().post(new DelayedRouteTask());
        }
    }

}
