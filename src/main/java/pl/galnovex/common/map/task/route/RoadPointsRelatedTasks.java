/*
 * Holds the shared task types and submit helpers for route-point tasks. Both helpers pass a task
 * to the shared NativeTaskExecutor. RoadPointRelatedTask runs one action on the native thread and
 * carries a TTL. ExtendedRoadPointRelatedTask computes an InfoAfterAddingRoadPoint on the native
 * thread and hands it to its listener in onEnd.
 */
package pl.galnovex.common.map.task.route;

import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.route.routeselection.model.WaitForCurrentLocationActionType;

import unnamed.BroadcastActions;
import unnamed.RoadPointAddedAware;
import unnamed.TtlBound;
import unnamed.TtlCalculator;

/**
 * Tasks related to points added (to route).
 *
 */
public class RoadPointsRelatedTasks {

    /**
     * Both helpers do the same submit. They differ only in the task type they accept.
     */
    public static void executeExtendedTask(ExtendedRoadPointRelatedTask task) {
        NativeTaskExecutor.getInstance().submit(task);

    }

    public static void executeRoadPointTask(RoadPointRelatedTask task) {
        NativeTaskExecutor.getInstance().submit(task);
    }


    public static abstract class RoadPointRelatedTask extends DirtyNativeTask implements TtlBound {

        /**
         * Computed in the field initializer, before any subclass fields are set. With calculateTtl()
         * returning 100, ttl starts at 100. A result of 0 throws ArithmeticException at
         * construction.
         */
        private int ttl = 10000 / calculateTtl();

        /**
         * Post-decrement returns the current value and then lowers it. Starting from 100, calls
         * give 100, 99, 98 and so on, with no lower bound.
         */
        @Override
        public int nextTtl() {
            return ttl--;
        }

        @Override
        public void runInNativeThread() {
            executeRoadPointAction();
        }

        public abstract void executeRoadPointAction();

        /**
         * Called from the ttl field initializer during construction, so it must not depend on
         * subclass fields.
         */
        @Override
        public int calculateTtl() {
            return TtlCalculator.calculate(this);
        }
    }

    /**
     * Carries no TTL, unlike RoadPointRelatedTask.
     */
    public static abstract class ExtendedRoadPointRelatedTask extends DirtyNativeTask {

        /**
         * Null until runInNativeThread has run. Subclass onEnd overrides read it directly.
         */
        public InfoAfterAddingRoadPoint infoAfterAddingRoadPoint;
        public RouteType routeType;

        private final RoadPointAddedAware roadPointAddedAware;

        public ExtendedRoadPointRelatedTask(RoadPointAddedAware roadPointAddedAware, RouteType routeType) {
            this.routeType = routeType;
            this.roadPointAddedAware = roadPointAddedAware;
        }

        @Override
        public void runInNativeThread() {
            // Stored in a field because onEnd runs as a separate step and needs the native result.
            this.infoAfterAddingRoadPoint = computeInfoAfterAddingRoadPoint();
        }

        public abstract InfoAfterAddingRoadPoint computeInfoAfterAddingRoadPoint();

        @Override
        public void onEnd() {
            super.onEnd();
            // Forwards the stored result to the listener, which is null if the native step never
            // ran.
            roadPointAddedAware.onRoadPointResult(infoAfterAddingRoadPoint);
        }
    }

    /**
     * Broadcasts a wait-for-location request with departure time 0 and action type NAVIGATE as
     * extras.
     */
    public static void sendWaitForLocationBroadcast() {
        Intent intent = new Intent(BroadcastActions.Navigation.WAIT_FOR_LOCATION);
        intent.putExtra("DEPARTURE_TIME_IN_SEC", 0L);
        intent.putExtra("ACTION_TYPE", WaitForCurrentLocationActionType.NAVIGATE);
        AppBase.getAppCtx().sendBroadcast(intent);
    }
}
