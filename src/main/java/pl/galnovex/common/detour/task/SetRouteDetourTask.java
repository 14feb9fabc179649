/*
 * Runs a road detour in the navigation engine on its native thread and reports the integer result
 * code once the task ends. A result of 0 means success. When a listener was given, it alone
 * receives the code. Otherwise onEnd shows a toast for the known error codes 1 to 6.
 */
package pl.galnovex.common.detour.task;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;

import unnamed.AbstractNativeTask;
import unnamed.EventBus2;
import unnamed.LogUtils2;

public class SetRouteDetourTask extends AbstractNativeTask {
    public static final String TAG = LogUtils2.tagFor(SetRouteDetourTask.class);
    public final ResultListener listener;
    public final int routeType;
    /**
     * Stays -1 before the run and after any throw; -1 has no message, so it produces no toast.
     */
    public int result = -1;
    public boolean resultSent;

    public interface ResultListener {
        void onResult(int i);
    }

    public static class NoSuchError extends Exception {
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        // Schedules this task on the map executor.
        return EventBus2.ExecutorType.MAP;
    }

    /**
     * Maps engine codes 1 to 6 to message resources, for example 3 maps to the bad-position text;
     * any other code throws NoSuchError, which onEnd swallows.
     */
    public static int getErrorStringRes(int autoMapaErrorCode) throws NoSuchError {
        switch (autoMapaErrorCode) {
            case 1:
                return R.string.s_road_detour_wrong_route_type;
            case 2:
                return R.string.s_road_detour_route_not_ready;
            case 3:
                return R.string.s_road_detour_bad_position;
            case 4:
                return R.string.s_road_detour_hasnt_exit;
            case 5:
                return R.string.s_road_detour_cant_block;
            case 6:
                return R.string.s_road_detour_nothing_blocked;
            default:
                throw new NoSuchError();
        }
    }

    public SetRouteDetourTask(int routeType) {
        this(routeType, null);
    }

    public SetRouteDetourTask(int routeType, ResultListener listener) {
        this.resultSent = false;
        this.routeType = routeType;
        this.listener = listener;
    }

    @Override
    public void runInNativeThread() {
        try {
            this.result = GpsStateAwareApplication.getAutoMapa().roadDetour(this.routeType);
        } catch (Throwable th) {
            this.result = -1;
        }
    }

    /**
     * The resultSent guard limits the listener to one call per task, even if onEnd runs more than
     * once.
     */
    private void notifyResult() {
        if (this.listener != null && !this.resultSent) {
            this.resultSent = true;
            this.listener.onResult(this.result);
        }
    }

    @Override
    public void onEnd() {
        notifyResult();
        super.onEnd();
        // Example: result 5 with no listener shows the cannot-block toast; with a listener the
        // same code is passed on and no toast appears.
        if (this.result != 0 && this.listener == null) {
            try {
                AppBase.showToast(AppBase.getStringByResId(getErrorStringRes(this.result)));
            } catch (NoSuchError e) {
            }
        }
    }
}
