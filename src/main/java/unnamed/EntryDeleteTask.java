package unnamed;

import pl.galnovex.common.jni.RoutesHistory;

/**
 * Deletes a history entry; the answer carries the engine's error code (0 when deleted).
 */
public class EntryDeleteTask extends HistoryTask {
    private DeleteRequest request;
    private int errorCode;

    public EntryDeleteTask(ListCallbacks screen) {
        super(screen);
    }

    public void start(DeleteRequest request) {
        this.request = request;
        run();
    }

    @Override
    protected void work() {
        errorCode = RoutesHistory.deleteEntry(request.id);
    }

    @Override
    protected void deliver(ListCallbacks screen) {
        screen.onEntryDeleted(request.id, errorCode);
    }
}
