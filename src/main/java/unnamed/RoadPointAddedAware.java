package unnamed;

import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

/**
 * Told when a road point has been added: the step to run next, or the engine's full report.
 * The same two calls as RoutePointListener under other names, so either can be handed on.
 */
public interface RoadPointAddedAware extends RoutePointListener {

    @Override
    default void onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint target) {
        onRoadPointAdded(target);
    }

    @Override
    default void onRoadPointInfo(InfoAfterAddingRoadPoint point) {
        onRoadPointResult(point);
    }

    void onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint behaviour);

    void onRoadPointResult(InfoAfterAddingRoadPoint info);
}
