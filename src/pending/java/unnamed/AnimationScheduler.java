package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Runs frame callbacks from a frame scheduler, by default the {@link Choreographer}.
 *
 * <p>A new frame is only posted while there is at least one callback pending.
 */
public class AnimationScheduler {
    /**
     * One scheduler per thread. getInstance creates it lazily, bound to that thread's
     * Choreographer.
     */
    public static final ThreadLocal<AnimationScheduler> threadInstance = new ThreadLocal<>();

    /** A class that can be called back when a frame is being drawn. */
    public interface FrameCallback {

        /**
         * Updates any data needed to render a frame that starts at `frameTime`.
         */
        boolean onFrame(long frameTime);
    }

    public interface DurationScaleRegistrar {
        boolean register();

        boolean unregister();
    }

    public Dispatcher2 frameScheduler;

    public AnimationScheduler(Dispatcher2 frameScheduler) {
        this.frameScheduler = frameScheduler;
    }

    public static final class ChoreographerFrameScheduler implements Dispatcher2 {
        /**
         * Both are captured on the constructing thread, which must have a Looper or
         * Choreographer.getInstance throws.
         */
        public final Choreographer choreographer = Choreographer.getInstance();
        public final Looper looper = Looper.myLooper();

        @Override
        public void post(Runnable runnable) {
            choreographer.postFrameCallback(frameTimeNanos -> runnable.run());
        }

        @Override
        public boolean isReady() {
            // True only on the thread that built this scheduler.
            return Thread.currentThread() == looper.getThread();
        }
    }

    public static AnimationScheduler getInstance() {
        if (threadInstance.get() == null) {
            threadInstance.set(new AnimationScheduler(new ChoreographerFrameScheduler()));
        }
        return threadInstance.get();
    }

    public final MapSource<FrameCallback, Long> delayUntil = new MapSource<>();
    public final ArrayList<FrameCallback> callbacks = new ArrayList<>();
    public final FrameTask frameCallback = new FrameTask();

    public long lastFrameTime = 0;
    public boolean needsCleanup = false;

    public float durationScale = 1.0f;
    public DurationScaleRegistrar durationScaleObserver;

    public class DurationScaleObserver implements DurationScaleRegistrar {
        public ValueAnimator.DurationScaleChangeListener listener;

        @Override
        public boolean register() {
            if (listener == null) {
                // Keeps durationScale in step with the system animator duration scale.
                listener = scale -> durationScale = scale;
                return ValueAnimator.registerDurationScaleChangeListener(listener);
            }
            return true;
        }

        @Override
        public boolean unregister() {
            // Clears the listener so a later register installs a new one.
            boolean result = ValueAnimator.unregisterDurationScaleChangeListener(listener);
            listener = null;
            return result;
        }
    }

    public final Runnable frameRunnable = frameCallback::run;

    /**
     * Remove a posted callback. The callback will not perform its update if it has not been run, but
     * if it has already been processed, this will have no effect.
     *
     * @param callback The callback to remove from the list of callbacks.
     */
    public void removeCallback(FrameCallback callback) {
        delayUntil.remove(callback);
        int index = callbacks.indexOf(callback);
        if (index >= 0) {
            // Nulls the slot instead of removing it, so the index loop in doFrame does not skip
            // entries when a callback is removed mid-frame. cleanupCallbacks compacts the list
            // afterward.
            callbacks.set(index, null);
            needsCleanup = true;
        }
    }

    /**
     * Runs every callback whose delay has passed.
     *
     * @param frameTime The frame time passed on to the callbacks.
     */
    public void doFrame(long frameTime) {
        final long now = SystemClock.uptimeMillis();
        // Size is read on every pass, so callbacks added during a frame also run in that frame if
        // due. The return value of onFrame is ignored.
        for (int i = 0; i < callbacks.size(); i++) {
            FrameCallback callback = callbacks.get(i);
            if (callback != null && isDue(callback, now)) {
                callback.onFrame(frameTime);
            }
        }
        cleanupCallbacks();
    }

    public final boolean isDue(FrameCallback callback, long now) {
        final Long due = delayUntil.get(callback);
        if (due == null) {
            return true;
        } else if (due < now) {
            delayUntil.remove(callback);
            return true;
        }
        return false;
    }

    /**
     * Adds a frame callback.
     *
     * @param callback The callback to be run when the next animation frame happens
     * @param delay The number of milliseconds to delay before calling the callback with the next
     *     frame. If 0, it will be called for the next frame.
     */
    public void postCallback(FrameCallback callback, long delay) {
        // The first callback starts the frame loop, and FrameTask re-posts it while any callbacks
        // remain.
        if (callbacks.size() == 0) {
            frameScheduler.post(frameRunnable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // register for duration scale changes.
                durationScale = ValueAnimator.getDurationScale();
                if (durationScaleObserver == null) {
                    durationScaleObserver = new DurationScaleObserver();
                }
                durationScaleObserver.register();
            }
        }
        // A duplicate is not added twice. A positive delay still replaces its due time, but a
        // delay of 0 leaves an earlier one in place.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (delay > 0) {
            // For example, a delay of 16 at uptime 1000 becomes due once uptime passes 1016.
            delayUntil.put(callback, SystemClock.uptimeMillis() + delay);
        }
    }

    /**
     * Whether the current thread is the one the frame scheduler runs its frames on.
     */
    public boolean isOnFrameThread() {
        return frameScheduler.isReady();
    }

    public final void cleanupCallbacks() {
        if (!needsCleanup) {
            return;
        }

        // remove any canceled callbacks
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i) == null) {
                callbacks.remove(i);
            }
        }
        // The observer exists here because it was created when the first callback was posted on
        // these versions.
        if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            durationScaleObserver.unregister();
        }
        needsCleanup = false;
    }

    public class FrameTask {
        public void run() {
            // Frame time is uptime in milliseconds, not the Choreographer's nanosecond frame time.
            lastFrameTime = SystemClock.uptimeMillis();
            doFrame(lastFrameTime);
            if (callbacks.size() > 0) {
                frameScheduler.post(frameRunnable);
            }
        }
    }

    public float getDurationScale() {
        return durationScale;
    }
}
