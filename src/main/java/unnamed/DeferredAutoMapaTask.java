/*
 * Deferrable task that loads the road point info for the current location into the inherited state
 * field and returns whether data access was deferred. When built with notifyOnEnd, onEnd passes
 * the stored country code and coordinates to the app component's AutoMapa.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.lambda.Function;

public class DeferredAutoMapaTask extends DeferrableTask {

    public final boolean notifyOnEnd;
    public DeferredAutoMapaTask(AlertDialogController alertDialogController, boolean notifyOnEnd) {
        super(alertDialogController, -1L);
        this.notifyOnEnd = notifyOnEnd;
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return (params_) -> loadAutoMapa(params_);
    }

    private Boolean loadAutoMapa(Integer[] params_) {
        state = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForLocation(true);
        return state.isDataAccessDeferred();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // onEnd reads state, so it relies on loadAutoMapa having run first.
        if (notifyOnEnd){
            AppBase.getAppComponent().getAutoMapa().updateLocation(state.getCountryCode(), state.getLatitudeDec(), state.getLongtitudeDec());
        }
    }

    @Override
    public void runInNativeThread() {
        /**
         * NOP
         */
    }
}
