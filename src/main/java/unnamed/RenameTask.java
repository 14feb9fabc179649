package unnamed;

import pl.galnovex.common.jni.RoutesHistory;

/**
 * Renames the route file of a history entry; the answer carries the engine's error code (0 when
 * renamed).
 */
public class RenameTask extends HistoryTask {
    private RenameRequest request;
    private int errorCode;

    public RenameTask(ListCallbacks screen) {
        super(screen);
    }

    public void start(RenameRequest request) {
        this.request = request;
        run();
    }

    @Override
    protected void work() {
        errorCode = RoutesHistory.renameEntry(request.id, request.name);
    }

    @Override
    protected void deliver(ListCallbacks screen) {
        screen.onFileRenamed(request.id, errorCode, request.name);
    }
}
