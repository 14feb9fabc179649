/*
 * Holds the engine's report after a road point is added. On success, behaviourAfterAddingRoadPoint
 * tells the caller which screen to go to next. On failure, failureCause, roadSetError and
 * roadTypeDeny describe what went wrong. All fields are set once in the constructor and only read
 * afterwards.
 */
package pl.galnovex.common.jni.route;

import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

/**
 * What the engine reports after a road point is added: success, the screen to go to next, or the
 * failure cause with the route types it refuses.
 */
public class InfoAfterAddingRoadPoint {

    private final boolean roadPointAddedWithSuccess;
    private final ContextMenuBehaviourAfterAddingRoadPoint behaviourAfterAddingRoadPoint;
    private final String failureCause;
    private final boolean roadSetError;
    private final RoadTypeDeny roadTypeDeny;

    /**
     * Stores each argument as given, with no checks or copies, so each getter returns exactly what
     * was passed, null included.
     */
    public InfoAfterAddingRoadPoint(boolean roadPointAddedWithSuccess, ContextMenuBehaviourAfterAddingRoadPoint behaviourAfterAddingRoadPoint,
            String failureCause, boolean roadSetError, RoadTypeDeny roadTypeDeny) {
        this.roadPointAddedWithSuccess = roadPointAddedWithSuccess;
        this.behaviourAfterAddingRoadPoint = behaviourAfterAddingRoadPoint;
        this.failureCause = failureCause;
        this.roadSetError = roadSetError;
        this.roadTypeDeny = roadTypeDeny;
    }

    public boolean roadPointAddedWithSuccess() {
        return roadPointAddedWithSuccess;
    }

    public ContextMenuBehaviourAfterAddingRoadPoint behaviourAfterAddingRoadPoint() {
        return behaviourAfterAddingRoadPoint;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public boolean isRoadSetError() {
        return roadSetError;
    }

    public RoadTypeDeny getRoadTypeDeny() {
        return roadTypeDeny;
    }
}
