/*
 * Shares one database between callers and closes it after it sits unused for a set time.
 * acquireDatabase and release keep a reference count under lock. When the count drops to zero, a
 * delayed task is posted to the main thread, and that task hands closeIfIdle to the executor.
 * closeIfIdle closes only if the count is still zero and the timeout has passed, after running the
 * auto-close callback. configureDelegate and setOnAutoCloseCallback must be called before use, and
 * dispose makes later acquires fail.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IdleDatabaseCloser {
    public static final Companion companion = new Companion(null);

    public final Executor autoCloseExecutor;
    public long autoCloseTimeMillis;
    public boolean closed;
    public final Runnable closeTask;
    public SupportDatabase database;

    public final Runnable idleTimeoutTask;
    public final Handler mainHandler;
    public long lastUsedTimeMillis;
    public Runnable onAutoCloseCallback;
    public SupportOpenHelper openHelperDelegate;

    public final Object lock;
    public int refCount;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

    }

    public IdleDatabaseCloser(long autoCloseTime, TimeUnit autoCloseTimeUnit, Executor autoCloseExecutor) {
        Intrinsics.checkNotNullParameter(autoCloseTimeUnit, "autoCloseTimeUnit");
        Intrinsics.checkNotNullParameter(autoCloseExecutor, "autoCloseExecutor");
        // The handler runs on the main looper, so idle timeouts fire there whichever thread called
        // release.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.lock = new Object();
        // The timeout is kept in milliseconds; for example, 30 with TimeUnit.SECONDS gives 30000.
        this.autoCloseTimeMillis = autoCloseTimeUnit.toMillis(autoCloseTime);
        this.autoCloseExecutor = autoCloseExecutor;
        this.lastUsedTimeMillis = SystemClock.uptimeMillis();
        // Timeout work is split: the main-thread task only forwards closeTask to the executor, so
        // the close itself happens off the main thread.
        this.idleTimeoutTask = () -> scheduleCloseTask(this);
        this.closeTask = () -> closeIfIdle(this);
    }

    public static final void scheduleCloseTask(IdleDatabaseCloser closer) {
        Intrinsics.checkNotNullParameter(closer, "this$0");
        closer.autoCloseExecutor.execute(closer.closeTask);
    }

    // Runs on the executor: closes the database once it is unused and the timeout has passed
    public static final void closeIfIdle(IdleDatabaseCloser closer) {
        try {
            Intrinsics.checkNotNullParameter(closer, "this$0");
            synchronized (closer.lock) {
                // Both conditions are needed, because a task handed out earlier may run after a
                // new caller has acquired the database; the count is then non-zero and nothing is
                // closed.
                if (SystemClock.uptimeMillis() - closer.lastUsedTimeMillis >= closer.autoCloseTimeMillis) {
                    if (closer.refCount != 0) {
                        return;
                    }
                    Runnable callback = closer.onAutoCloseCallback;
                    Unit callbackResult;
                    if (callback != null) {
                        callback.run();
                        callbackResult = Unit.INSTANCE;
                    } else {
                        callbackResult = null;
                    }
                    // The callback runs before the database is closed; without one, the close is
                    // refused with an exception.
                    if (callbackResult == null) {
                        throw new IllegalStateException("onAutoCloseCallback is null but it should have been set before use. Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568");
                    }
                    SupportDatabase db = closer.database;
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                    closer.database = null;
                    Unit unit = Unit.INSTANCE;
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void configureDelegate(SupportOpenHelper delegateOpenHelper) {
        Intrinsics.checkNotNullParameter(delegateOpenHelper, "delegateOpenHelper");
        setOpenHelperDelegate(delegateOpenHelper);
    }

    /**
     * Marks the closer closed and closes the held database at once, regardless of the reference
     * count.
     */
    public final void dispose() throws IOException {
        synchronized (this.lock) {
            this.closed = true;
            SupportDatabase supportDatabase = this.database;
            if (supportDatabase != null) {
                supportDatabase.close();
            }
            this.database = null;
            Unit unit = Unit.INSTANCE;
        }
    }

    public final SupportDatabase acquireDatabase() {
        synchronized (this.lock) {
            // Cancelling a pending idle timeout here keeps the database open for this caller.
            this.mainHandler.removeCallbacks(this.idleTimeoutTask);
            // The count grows before the closed check and before opening, so the release in
            // useDatabase's finally stays balanced even when this method throws.
            this.refCount++;
            if (this.closed) {
                throw new IllegalStateException("Attempting to open already closed database.");
            }
            SupportDatabase db = this.database;
            if (db != null && db.isOpen()) {
                return db;
            }
            // With no open cached database, a writable one is opened through the delegate, which
            // throws if configureDelegate was never called.
            SupportDatabase it = requireOpenHelperDelegate().getWritableDatabase();
            this.database = it;
            return it;
        }
    }

    public final void release() {
        synchronized (this.lock) {
            int i = this.refCount;

            // A release without a matching acquire is rejected rather than letting the count go
            // negative.
            if (i <= 0) {
                throw new IllegalStateException("ref count is 0 or lower but we're supposed to decrement");
            }
            int i2 = i - 1;
            this.refCount = i2;
            // Only the last release starts the idle timer, and only when a database is held. With
            // a 30000 ms timeout, closing is considered 30 seconds after the count reaches zero.
            if (i2 == 0) {
                if (this.database == null) {
                    return;
                }
                this.mainHandler.postDelayed(this.idleTimeoutTask, this.autoCloseTimeMillis);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Pairs one acquire with one release around block, so the count cannot leak when block throws.
     */
    public final <V> V useDatabase(Transformer4<? super SupportDatabase, ? extends V> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        try {
            return block.invoke(acquireDatabase());
        } finally {
            release();
        }
    }

    public final void setOpenHelperDelegate(SupportOpenHelper supportOpenHelper) {
        Intrinsics.checkNotNullParameter(supportOpenHelper, "<set-?>");
        this.openHelperDelegate = supportOpenHelper;
    }

    public final SupportDatabase getDatabase() {
        return this.database;
    }

    public final void setOnAutoCloseCallback(Runnable onAutoClose) {
        Intrinsics.checkNotNullParameter(onAutoClose, "onAutoClose");
        this.onAutoCloseCallback = onAutoClose;
    }

    public final SupportOpenHelper requireOpenHelperDelegate() {
        SupportOpenHelper supportOpenHelper = this.openHelperDelegate;
        if (supportOpenHelper != null) {
            return supportOpenHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("delegateOpenHelper");
        return null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
