package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.lambda.Function;

public class DeferredRequestTask extends DeferrableTask {
    public DeferredRequestTask(AlertDialogController alertDialogController, long recordId) {
        // recordId is kept by the superclass and names the recent location to load.
        super(alertDialogController, recordId);
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return (params_) -> loadAutoMapa(params_);
    }

    private Boolean loadAutoMapa(Integer[] params_) {
        // Loads the recent location's road point into the inherited state field; the result tells
        // whether data access was deferred.
        state = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForRecentLocation(id);
        return state.isDataAccessDeferred();
    }

    @Override
    public void runInNativeThread() {
        /**
         * NOT USED
         */
    }
}
