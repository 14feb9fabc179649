package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.lambda.Function;

public class DataAccessCheckTask extends DeferrableTask {
    public DataAccessCheckTask(AlertDialogController alertDialogController, long id) {
        super(alertDialogController, id);
    }

    /**
     * Stores the favourite's road point in the inherited field before asking it; the
     * integer arguments are not used.
     */
    private Boolean checkDataAccessDeferred(Integer[] integers) {
        return (this.state = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForFavorite(this.id)).isDataAccessDeferred();
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return integers -> checkDataAccessDeferred(integers);
    }

    @Override
    public void runInNativeThread() {
    }
}
