/*
 * Callback contract with two methods, one receiving a ContextMenuBehaviourAfterAddingRoadPoint and
 * the other an InfoAfterAddingRoadPoint.
 */
package unnamed;

import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;

public interface RoutePointListener {
    void onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint target);
    void onRoadPointInfo(InfoAfterAddingRoadPoint point);
}
