package unnamed;

import pl.galnovex.common.jni.ScaleSwitchButtonState;
import pl.galnovex.common.map.task.settings.ReRenderMapTask;

public class ScaleSwitchResultHandler extends CancellableTask2<ScaleSwitchResult> {

    @Override
    public void onComplete(ScaleSwitchResult result) {
        ScaleSwitchButtonState scaleSwitch = result.getResult();
        // A null state triggers nothing. The controller update and the map re-render run only
        // when a state arrived.
        if (scaleSwitch != null) {
            new ScaleSwitchController(ScaleController.getInstance()).onButtonState(scaleSwitch);
            EventBus2.getDefault().post(new ReRenderMapTask());
        }
    }

}
