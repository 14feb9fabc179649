package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.core.util.lambda.Function;

public class DataAccessCheckTask extends DeferrableTask {
    public DataAccessCheckTask(AlertDialogController alertDialogController, long id) {
        super(alertDialogController, id);
    }

    /**
     * Stores the checker for the current route in the inherited field before asking it; the
     * integer arguments are not used.
     */
    private Boolean checkDataAccessDeferred(Integer[] integers) {
        return (this.checker = GpsStateAwareApplication.getAutoMapa().getChecker(this.route)).isDataAccessDeferred();
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return integers -> checkDataAccessDeferred(integers);
    }

    @Override
    public void runInNativeThread() {
    }
}
