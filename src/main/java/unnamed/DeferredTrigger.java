package unnamed;

public class DeferredTrigger {

    public boolean pending;

    public void markPending() {
        pending = true;
    }

    /**
     * Posts at most one TruckParametersChangedEvent per markPending, however often this runs.
     */
    public void flushPending() {
        if(pending) {
            EventBus2.getInstance().post(new TruckParametersChangedEvent());
            pending = false;
        }
    }
}
