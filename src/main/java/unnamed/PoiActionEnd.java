/*
 * Route action for a POI identified by category, subtype and id, where each callback passes those
 * values to the native POI context-menu interface. Adding a point and stopping both set the POI as
 * the route end, and start sets it as the start.
 */
package unnamed;

import pl.galnovex.common.jni.poi.POIContextMenuInterface;

public class PoiActionEnd extends RouteActionTask {
    public final long poiId;
    public final int category;
    public final int subtype;

    public PoiActionEnd(int category, int subtype, long poiId, RoutePointItem routePoint) {
        super(routePoint);
        this.category = category;
        this.subtype = subtype;
        this.poiId = poiId;
    }

    @Override
    public void onAddPoint() {
        POIContextMenuInterface.setPOIWithGivenIdAsEnd(category, subtype, poiId);
    }

    @Override
    public void onStop() {
        POIContextMenuInterface.setPOIWithGivenIdAsEnd(category, subtype, poiId);
    }

    @Override
    public void onStart5() {
        POIContextMenuInterface.setPOIWithGivenIdAsStart(category, subtype, poiId);
    }

    @Override
    public void onVia() {
        // The via case also passes the stopping flag and pointIndex inherited from
        // RouteActionTask.
        POIContextMenuInterface.setPOIWithGivenIdAsBy(category, subtype, poiId, stopping, pointIndex);
    }
}
