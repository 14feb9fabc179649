/*
 * Turns route actions on a point into native recent-location calls keyed by id. A via action marks
 * it as a by-point, using the inherited stopping flag and point index. A start action marks it as
 * start, and both adding a point and stopping mark it as finish.
 */
package unnamed;

import pl.galnovex.common.jni.RecentLocations;

public class RecentLocationTask extends RouteActionTask {
    public final long id;

    public RecentLocationTask(RoutePointItem point, long id) {
        super(point);
        this.id = id;
    }

    @Override
    public void onVia() {
        RecentLocations.setRecentLocationWithGivenIdAsByPoint(stopping, id, pointIndex);
    }

    @Override
    public void onAddPoint() {
        RecentLocations.setRecentLocationWithGivenIdAsFinish(id);
    }

    @Override
    public void onStart5() {
        RecentLocations.setRecentLocationWithGivenIdAsStart(id);
    }

    @Override
    public void onStop() {
        RecentLocations.setRecentLocationWithGivenIdAsFinish(id);
    }
}
