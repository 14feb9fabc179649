/*
 * Sets or clears the pinned flag of one history entry in RoutesHistory, then reports the change to
 * the list screen through the work and deliver hooks.
 */
package unnamed;

import pl.galnovex.common.jni.RoutesHistory;

/**
 * Pins or unpins a history entry.
 */
public class FavoriteUpdateTask extends HistoryTask {
    private FavoriteUpdateRequest request;

    public FavoriteUpdateTask(ListCallbacks screen) {
        super(screen);
    }

    /**
     * The request must be stored before run(), because work and deliver both read it.
     */
    public void start(FavoriteUpdateRequest request) {
        this.request = request;
        run();
    }

    @Override
    protected void work() {
        RoutesHistory.setPinned(request.id, request.favorite);
    }

    @Override
    protected void deliver(ListCallbacks screen) {
        screen.onEntryPinChanged(request.id, request.favorite);
    }
}
