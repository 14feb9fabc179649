/*
 * Shows a chosen road point on the map through a task run by the inherited executeRoadPointTask.
 * The task records at construction whether tracking was on, shows the point in
 * executeRoadPointAction, and after it ends turns tracking back on through MapTrackingOnTask if it
 * had been enabled.
 */
package pl.galnovex.common.map.task.route;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.gps.MapTrackingOnTask;

public class ShowRoadPointOnMapTasks extends RoadPointsRelatedTasks
{

    public static void showRoadPointOnMap(int pointNo)
    {
        ShowRoadPointOnMapTask showRoadPointOnMapTask = new ShowRoadPointOnMapTask(pointNo);
        executeRoadPointTask(showRoadPointOnMapTask);
    }

    public static class ShowRoadPointOnMapTask extends RoadPointRelatedTask
    {
        private final int roadPointIndexToShow;

        private boolean isTracking = false;

        public ShowRoadPointOnMapTask(int roadPointIndexToShow)
        {
            this.roadPointIndexToShow = roadPointIndexToShow;
            // Captured at creation, not at execution, so onEnd restores the tracking state from
            // the moment the task was built.
            isTracking = GpsStateAwareApplication.getAutoMapa().isTrackingEnabled();
        }

        @Override
        public void executeRoadPointAction()
        {
            GpsStateAwareApplication.getAutoMapa().showOnMap(roadPointIndexToShow);
        }

        @Override
        public void onEnd()
        {
            super.onEnd();
            // When tracking was off at creation, nothing is restored.
            if (isTracking)
                MapTrackingOnTask.trackWhenGpsAvailable(true);
        }


    }

}
