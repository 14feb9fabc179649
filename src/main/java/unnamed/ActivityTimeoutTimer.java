/*
 * Locks the activity's screen orientation once a set time passes without a reset. The activity is
 * held only weakly, so the timer does not keep a destroyed screen alive. Each resetTimer call
 * cancels the pending task and posts it again, so the lock fires timeoutMillis after the last
 * reset.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

import pl.galnovex.common.util.DisplayUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTimeoutTimer implements OrientationChanger {
    public final long timeoutMillis;
    public final Runnable timeoutTask;
    public WeakReference<Activity> activityRef;
    public final Handler handler;

    public ActivityTimeoutTimer(Activity activity, long timeoutMillis) {
        Intrinsics.checkNotNull(activity,"activity");
        this.timeoutMillis = timeoutMillis;
        this.activityRef = new WeakReference<>(activity);
        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one, normally the main thread.
        this.handler = new Handler();
        this.timeoutTask =
                () -> {
                    runTimeout(this);
                };
    }

    public static final void runTimeout(ActivityTimeoutTimer timer) {
        Activity activity = timer.activityRef.get();
        // Skips an activity that has been collected or is finishing, so the lock never runs on a
        // closing screen.
        if (activity != null && !activity.isFinishing()) {
            DisplayUtils.lockOrientation(activity);
        }
    }

    @Override
    public void resetTimer() {
        Activity activity = this.activityRef.get();
        // Once the activity is collected, nothing is reposted and a task already pending is left
        // as it is.
        if (activity != null) {
            this.handler.removeCallbacks(this.timeoutTask);
            this.handler.postDelayed(this.timeoutTask, this.timeoutMillis);
        }
    }
}
