package unnamed;

public class DeferredTrigger {

    public boolean pending;

    public void markPending() {
        pending = true;
    }

    /**
     * Posts at most one TruckDataSettings event per markPending, however often this runs.
     */
    public void flushPending() {
        if(pending) {
            AppEventBus.getDefault().post(new TruckDataSettings());
            pending = false;
        }
    }
}
