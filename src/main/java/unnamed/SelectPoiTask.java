package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.util.lambda.Function;

/**
 * Picks a POI of the list as a route point, as DeferrableTask does for favourites and recent
 * places: reads the POI's road point (repeated while its map data is deferred), then hands the
 * POI's row, column and id to the controller, which first warns about a walk-only, blocked or
 * other-street segment. Reports the POI's country when asked to.
 */
public class SelectPoiTask extends AbstractNativeTask {
    public final AlertDialogController controller;
    public final int row;
    public final int column;
    public final long id;
    public final boolean reportCountry;
    public SegmentRoadPointInfo state;

    public SelectPoiTask(AlertDialogController controller, int row, int column, long id, boolean reportCountry) {
        this.controller = controller;
        this.row = row;
        this.column = column;
        this.id = id;
        this.reportCountry = reportCountry;
    }

    private Boolean loadState(Integer[] params) {
        state = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfo(row, column, id);
        return state.isDataAccessDeferred();
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return this::loadState;
    }

    @Override
    public void runInNativeThread() {
    }

    @Override
    public void onEnd() {
        super.onEnd();
        if (state == null) {
            return;
        }
        AlertDialogController.RouteRequest request = new AlertDialogController.RouteRequest();
        request.pointIndex = row;
        request.streetIndex = column;
        request.timeStamp = id;
        DeferrableTask.handOver(controller, state, request);
        if (reportCountry) {
            AppBase.getAppComponent().getAnalyticsWrapper().onUseFromSearch(state.getCountryCode(), state.getLongtitudeDec(), state.getLatitudeDec());
        }
    }
}
