package unnamed;

import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

/**
 * Told when a road point has been added: the step to run next, or the engine's full report.
 */
public interface RoadPointAddedAware {

    void onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint behaviour);

    void onRoadPointResult(InfoAfterAddingRoadPoint info);
}
