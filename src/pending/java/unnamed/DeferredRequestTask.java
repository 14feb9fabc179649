package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.core.util.lambda.Function;

public class DeferredRequestTask extends DeferrableTask {
    public DeferredRequestTask(AlertDialogController alertDialogController, long timeBoundary) {
        // timeBoundary is kept by the superclass and used when loading state.
        super(alertDialogController, timeBoundary);
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return (params_) -> loadAutoMapa(params_);
    }

    private Boolean loadAutoMapa(Integer[] params_) {
        // Loads state within timeBoundary into the inherited state field; the result tells whether
        // data access was deferred.
        state = GpsStateAwareApplication.getAutoMapa().loadStateWithin(timeBoundary);
        return state.isDataAccessDeferred();
    }

    @Override
    public void runInNativeThread() {
        /**
         * NOT USED
         */
    }
}
