/*
 * Command that passes its action type to AmSettings.actionAfterRoadCalculate when executed; the
 * field is public, so whatever value it holds at execute time is what gets sent.
 */
package unnamed;

import pl.galnovex.common.jni.ActionAfterRoadCalculateType;
import pl.galnovex.common.jni.AmSettings;

public class RoadCalculateAction extends Command {
    public ActionAfterRoadCalculateType roadAction;

    public RoadCalculateAction(ActionAfterRoadCalculateType roadAction) {
        this.roadAction = roadAction;
    }

    @Override
    public void execute() {
        AmSettings.actionAfterRoadCalculate(this.roadAction);
    }
}
