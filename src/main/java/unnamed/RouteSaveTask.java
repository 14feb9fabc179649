package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.RoutesHistory;

/**
 * Saves the current route points to a file on the native thread and tells the attached screen
 * (on the main thread) whether it worked.
 */
public class RouteSaveTask {
    private TaskCallbacks screen;
    private volatile boolean finished;
    private boolean success;

    public RouteSaveTask(TaskCallbacks screen) {
        this.screen = screen;
    }

    /**
     * Starts the save.
     */
    public void setRequest(final RouteSaveRequest request) {
        EventBus2.getInstance().post(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                success = RoutesHistory.saveRoadInfoRoutePoints(request.path, request.sectionAccept, request.departureSeconds, request.routeType);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                GpsStateAwareApplication.mainloopHandler.post(() -> {
                    finished = true;
                    if (screen != null) {
                        screen.onSaveResult(success, request.path);
                    }
                });
            }
        });
    }

    public boolean isFinished() {
        return finished;
    }

    public void attach(TaskCallbacks screen) {
        this.screen = screen;
    }
}
