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
            EventBus2.getInstance().post(new TruckDataSettings());
            pending = false;
        }
    }
}
