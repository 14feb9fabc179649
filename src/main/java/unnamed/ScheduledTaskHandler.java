/*
 * Schedules map render tasks and passes navigation updates on to a delegate. Each update's
 * duration is fed into a BackoffDelay, which supplies the delay for tasks scheduled without one.
 * Dispatch drops a task when the renderer is disabled. It also drops a task that will not render
 * at maximum rate while the event bus is busy.
 */
package unnamed;

import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;

public class ScheduledTaskHandler implements NavigationListener {
    public static final String TAG = LogUtils2.tagFor(ScheduledTaskHandler.class);
    /**
     * Created once per handler and returned as its state by getState.
     */
    public final RoutePaints eventQueue;
    public final NavigationCallback2 delegate;
    /**
     * Holds the last reported render duration, from which default task delays are taken.
     */
    public final BackoffDelay clock;

    public ScheduledTaskHandler(NavigationCallback2 delegate) {
        eventQueue = new RoutePaints();
        this.delegate = delegate;
        clock = new BackoffDelay();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public RoutePaints getState() {
        return eventQueue;
    }

    public void scheduleTask(MapRenderTask task) {
        long delay = task.getDelayBeforeExecutionInMillis();
        // A delay of 0 means none was set, so the clock's delay, based on the last update's
        // duration, is used instead.
        task.setDelayBeforeExecutionInMillis(delay == 0 ? clock.getDelay() : delay);
        dispatch(task);
    }

    public final void dispatch(MapRenderTask task) {
        MapContainer renderer = MapContainer.getInstance();
        if (!renderer.isEnabled()) {
            return;
        }
        boolean shouldRenderAtMaxRate = task.isReady() || renderer.isPaused() || (!renderer.isPaused() && renderer.isInBackground());
        // Tasks that will not render at maximum rate are dropped, not queued, while the event bus
        // is busy.
        if (!shouldRenderAtMaxRate && EventBus2.getDefault().isBusy()) {
            return;
        }
        // The task is bound to this handler before it is posted.
        task.setRenderer(this);
        if (shouldRenderAtMaxRate) {
            // Pending render tasks are dropped before a max-rate post.
            EventBus2.getDefault().cancelAll(MapRenderTask.class);
        }
        EventBus2.getDefault().post(task);
    }

    public void enqueue(MapRenderTask task) {
        // Unlike scheduleTask, leaves the task's delay as it is.
        dispatch(task);
    }

    @Override
    public void onUpdate(MapData navInfo, RenderingListener aCallback) {
        // Both navigation callbacks record the duration before forwarding, so the next
        // scheduleTask uses the new delay.
        long renderTime = navInfo.getDuration();
        clock.setCurrentDelay(renderTime);
        delegate.onReady(navInfo, aCallback);
    }

    @Override
    public void onNavigationInfo(MapData navInfo, RenderingListener aCallback, NavigationInfo navigationInfo, GpsState gpsState) {
        long renderTime = navInfo.getDuration();
        clock.setCurrentDelay(renderTime);
        // Forwards to the delegate's onFailure together with the navigation info and GPS state.
        delegate.onFailure(navInfo, aCallback, navigationInfo, gpsState);
    }
}
