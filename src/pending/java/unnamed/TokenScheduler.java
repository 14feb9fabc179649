/*
 * Schedules, for each token, a delayed stopWorkWithReason call with reason 3 after delayMillis.
 * The pending runnable for each token is kept in a map guarded by lock. schedule stores the new
 * runnable for the token, replacing any earlier entry, and posts it delayed. cancel removes the
 * token's entry and posts that runnable immediately on the scheduler.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TokenScheduler {
    public final TaskScheduler scheduler;
    public final WorkStopper launcher;
    public final long delayMillis;
    public final Object lock;
    public final Map<Hjt, Runnable> pendingTasks;

    public TokenScheduler(TaskScheduler runnableScheduler, WorkStopper launcher) {
        // Passes mask 4 so the delay falls back to the 90-minute default.
        this(runnableScheduler, launcher, 0L, 4, null);
    }

    /** @param delayMillis how long to wait before stopping the work of a scheduled token;
     *      the two-argument constructor uses 90 minutes.
     */
    public TokenScheduler(TaskScheduler runnableScheduler, WorkStopper launcher, long delayMillis) {
        Intrinsics.checkNotNullParameter(runnableScheduler, "runnableScheduler");
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        this.scheduler = runnableScheduler;
        this.launcher = launcher;
        this.delayMillis = delayMillis;
        this.lock = new Object();
        // A LinkedHashMap keeps tokens in insertion order; every read and write goes through lock.
        this.pendingTasks = new LinkedHashMap<>();
    }

    public TokenScheduler(TaskScheduler runnableScheduler, WorkStopper launcher, long delayMillis, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 4 of the mask selects the default of 90 × 60,000 = 5,400,000 ms and ignores the
        // passed delay; without that bit, delayMillis is used unchanged.
        this(runnableScheduler, launcher, (defaultsMask & 4) != 0 ? TimeUnit.MINUTES.toMillis(90L) : delayMillis);
    }

    public final void cancel(Hjt token) {
        Intrinsics.checkNotNullParameter(token, "token");
        Runnable pending;
        synchronized (this.lock) {
            pending = this.pendingTasks.remove(token);
        }

        // A token with no entry, because it was never scheduled or was already removed, posts
        // nothing.
        if (pending != null) {
            this.scheduler.post(pending);
        }

    }

    public final void schedule(Hjt token) {
        Intrinsics.checkNotNullParameter(token, "token");
        TokenScheduler self = this;
        // The lambda captures this token, so when the runnable runs it stops that token's work.
        Runnable scheduledTask = () -> stopWork(self, token);
        synchronized (lock) {
            Runnable previous = pendingTasks.put(token, scheduledTask);
        }

        // Posted after the lock is released, so the scheduler call never runs while holding it.
        this.scheduler.postDelayed(this.delayMillis, scheduledTask);
    }

    public static final void stopWork(TokenScheduler tokenScheduler, Hjt token) {
        tokenScheduler.launcher.stopWorkWithReason(token, 3);
    }
}
