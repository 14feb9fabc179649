package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.lambda.Function;

/**
 * Reads the road point at the coordinates entered on the GPS coordinates screen. DeferrableTask.onEnd
 * then lets the controller warn about the segment or run the screen's route action.
 */
public class CoordinatesMenuCommand extends DeferrableTask {
    public final double latitude;
    public final double longitude;

    public CoordinatesMenuCommand(AlertDialogController alertDialogController, double latitude, double longitude) {
        super(alertDialogController, -1L);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return (params_) -> loadSegmentInfo(params_);
    }

    private Boolean loadSegmentInfo(Integer[] params_) {
        state = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForGpsCoords(latitude, longitude);
        return state.isDataAccessDeferred();
    }

    @Override
    public void runInNativeThread() {
        /**
         * NOT USED: the road point is read by getDefferableTask.
         */
    }
}
