/*
 * Holds process-wide WorkManager state and routes enqueue, cancel and lookup calls to helper
 * operations. That state covers the application context, configuration, database, task executor,
 * schedulers, processor and trackers. Instances come from initialize2, or lazily from
 * getInstance(Context) when the application implements Configuration.Provider. The two static
 * instance fields are guarded by sLock. Building one has side effects: the constructor attaches
 * scheduler listeners, posts a ForceStopRunnable and starts initialization. A broadcast
 * PendingResult can be parked with setPendingResult and is finished when a newer one replaces it
 * or markStopped runs.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.ForceStopRunnable;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import kotlinx.coroutines.CoroutineScope;

public class WorkManagerCore extends WorkManagerBase {
    public static final String TAG = Logging.createTag("WorkManagerImpl");
    public Context context;
    public Configuration configuration;
    public final CoroutineScope workLauncher;
    public WorkCleaner workCleaner;
    public WorkDatabase workDatabase;
    public TaskRunner2 workTaskExecutor;
    /**
     * getInstance returns sInstance first and falls back to sDefaultInstance, the one built by
     * initialize2. Both are read and written only while holding sLock.
     */
    public static WorkManagerCore sInstance = null;
    public static WorkManagerCore sDefaultInstance = null;
    public static final Object sLock = new Object();
    public ListenerRegistrar processor;
    public final TrackerSet trackers;
    public List<Scheduler4> schedulers;
    /**
     * pendingResult and stopped change only under sLock. Once stopped is true, any PendingResult
     * passed in is finished at once.
     */
    public BroadcastReceiver.PendingResult pendingResult;
    public boolean stopped = false;

    public WorkManagerCore(Context context, Configuration configuration, TaskRunner2 workTaskExecutor, WorkDatabase workDatabase, List<Scheduler4> list, ListenerRegistrar processor, TrackerSet trackers) {
        // Only the application context is kept. The direct-boot check runs before anything else,
        // so in that mode no logger, scheduler listener or task is set up.
        Context applicationContext = context.getApplicationContext();
        if (DirectBootChecker.isDeviceProtected(applicationContext)) {
            throw new IllegalStateException("Cannot initialize WorkManager in direct boot mode");
        }
        // Installs a logger built from the configuration's minimum logging level.
        Logging.setLogger(new Logging.Logger(configuration.getMinimumLoggingLevel()));
        this.context = applicationContext;
        this.workTaskExecutor = workTaskExecutor;
        this.workDatabase = workDatabase;
        this.processor = processor;
        this.trackers = trackers;
        this.configuration = configuration;
        this.schedulers = list;
        // The scope is derived from the task executor and passed to WorkInitializer at the end of
        // the constructor.
        this.workLauncher = androidx.work.impl.WorkManagerImplExtKt.createWorkManagerScope(workTaskExecutor);
        this.workCleaner = new WorkCleaner(this.workDatabase);
        WorkSchedulers.attachListener(list, this.processor, workTaskExecutor.getDispatcher(), this.workDatabase, configuration);
        // Posted rather than run, so it executes on the task executor and holds a reference to
        // this instance.
        this.workTaskExecutor.post(new ForceStopRunnable(applicationContext, this));
        WorkInitializer.initialize(this.workLauncher, this.context, configuration, this.workDatabase);
    }

    @Deprecated
    public static WorkManagerCore getInstance() {
        synchronized (sLock) {
            if (sInstance != null) {
                return sInstance;
            }
            return sDefaultInstance;
        }
    }

    public static void initialize2(Context context, Configuration configuration) {
        synchronized (sLock) {
            // Throws only when both fields are set. If sInstance is null, it reuses the default
            // instance or builds one with createWorkManager and stores it in sInstance as well, so
            // a second call after a successful one throws.
            if (sInstance != null && sDefaultInstance != null) {
                throw new IllegalStateException("WorkManager is already initialized.  Did you try to initialize it manually without disabling WorkManagerInitializer? See WorkManager#initialize(Context, Configuration) or the class level Javadoc for more information.");
            }
            if (sInstance == null) {
                Context applicationContext = context.getApplicationContext();
                if (sDefaultInstance == null) {
                    sDefaultInstance = androidx.work.impl.WorkManagerImplExtKt.createWorkManager(applicationContext, configuration);
                }
                sInstance = sDefaultInstance;
            }
        }
    }

    /**
     * Initializes on demand when no instance exists, but only if the application object implements
     * Configuration.Provider; otherwise it throws. The inner call re-enters sLock, which Java
     * monitors allow, and now finds the new instance.
     */
    public static WorkManagerCore getInstance(Context context) {
        WorkManagerCore workManagerCore;
        synchronized (sLock) {
            workManagerCore = getInstance();
            if (workManagerCore == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext instanceof Configuration.Provider) {
                    initialize2(applicationContext, ((Configuration.Provider) applicationContext).getWorkManagerConfiguration());
                    workManagerCore = getInstance(applicationContext);
                } else {
                    throw new IllegalStateException("WorkManager is not initialized properly.  You have explicitly disabled WorkManagerInitializer in your manifest, have not manually called WorkManager#initialize at this point, and your Application does not implement Configuration.Provider.");
                }
            }
        }
        return workManagerCore;
    }

    public WorkCleaner getWorkCleaner() {
        return this.workCleaner;
    }

    public TrackerSet getTrackers() {
        return this.trackers;
    }

    public WorkDatabase getWorkDatabase() {
        return this.workDatabase;
    }

    /**
     * Any previously stored result is finished before being replaced, so at most one is held.
     * After markStopped the new one is finished immediately and not kept, and a null argument then
     * throws NullPointerException.
     */
    public void setPendingResult(BroadcastReceiver.PendingResult pendingResult) {
        synchronized (sLock) {
            if (this.pendingResult != null) {
                this.pendingResult.finish();
            }
            this.pendingResult = pendingResult;
            if (this.stopped) {
                pendingResult.finish();
                this.pendingResult = null;
            }
        }
    }

    public List<Scheduler4> getSchedulers() {
        return this.schedulers;
    }

    public Configuration getConfiguration() {
        return this.configuration;
    }

    @Override
    public Operation enqueue(List<? extends WorkRequest> list) {
        // An empty list throws IllegalArgumentException; otherwise a single EnqueueOperation
        // covers the whole list.
        if (!list.isEmpty()) {
            return new EnqueueOperation(this, list).enqueue();
        }
        throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
    }

    public ListenerRegistrar getProcessor() {
        return this.processor;
    }

    @Override
    public Operation cancelWorkByName(String name) {
        return CancelWork.forName(name, this);
    }

    @Override
    public Operation cancelWorkById(UUID uuid) {
        return CancelWork.forId(uuid, this);
    }

    @Override
    public Operation enqueueUniqueWorkRequest(String str, ExistingPolicy existingWorkPolicy, JBk workRequest) {
        // UPDATE goes through UniqueUpdate; every other policy is converted by
        // createWorkContinuation.
        if (existingWorkPolicy == ExistingPolicy.UPDATE) {
            return UniqueUpdate.enqueue(this, str, workRequest);
        }
        return createWorkContinuation(str, existingWorkPolicy, workRequest).enqueue();
    }

    /**
     * stopped is set first so that later setPendingResult calls finish their result at once; any
     * result already held is then finished and cleared.
     */
    public void markStopped() {
        synchronized (sLock) {
            this.stopped = true;
            if (this.pendingResult != null) {
                this.pendingResult.finish();
                this.pendingResult = null;
            }
        }
    }

    /**
     * Runs inside a traced block named ReschedulingWork. It calls SystemJobScheduler.gGv with the
     * app context, then resets the scheduled state of work specs in the database before scheduling
     * through the configured schedulers. This order means the schedule call sees that work as not
     * yet scheduled.
     */
    public void rescheduleEligibleWork() {
        TraceHelper.traceBlock(getConfiguration().getTracer(), "ReschedulingWork", () -> {
            SystemJobScheduler.gGv(getApplicationContext());
            getWorkDatabase().workSpecDao().resetScheduledState();
            WorkSchedulers.schedule(getConfiguration(), getWorkDatabase(), getSchedulers());
            return Unit.INSTANCE;
        });
    }

    @Override
    public Operation enqueueUniqueWork(String name, WorkConflictPolicy conflictPolicy, List<WorkRequestItem> work) {
        return new EnqueueOperation(this, name, conflictPolicy, work).enqueue();
    }

    public Context getApplicationContext() {
        return this.context;
    }

    public TaskRunner2 getWorkTaskExecutor() {
        return this.workTaskExecutor;
    }

    /**
     * Posts a wyu task for the processor that wraps the generational id in a WorkSpecId; the int
     * is passed through unchanged.
     */
    public void startWork(WorkGenerationalId generationalId, int i) {
        this.workTaskExecutor.post(new wyu(this.processor, new WorkSpecId(generationalId), true, i));
    }

    /**
     * KEEP maps to KEEP and any other ExistingPolicy maps to REPLACE. The single request is
     * wrapped in a one-element list.
     */
    public EnqueueOperation createWorkContinuation(String str, ExistingPolicy existingPolicy, JBk workRequest) {
        WorkConflictPolicy workConflictPolicy;
        if (existingPolicy == ExistingPolicy.KEEP) {
            workConflictPolicy = WorkConflictPolicy.KEEP;
        } else {
            workConflictPolicy = WorkConflictPolicy.REPLACE;
        }
        return new EnqueueOperation(this, str, workConflictPolicy, Collections.singletonList(workRequest));
    }

    @Override
    public ListenableFuture<List<WorkInfo>> getWorkInfosForUniqueWork(String uniqueWorkName) {
        // Returns a future of work infos for the unique name, looked up in the database using the
        // task executor.
        return WorkInfoLookup.forUniqueWork(this.workDatabase, this.workTaskExecutor, uniqueWorkName);
    }

    public static class DirectBootChecker {
        public static boolean isDeviceProtected(Context context) {
            // true for a device-protected storage context, the kind available in direct boot mode.
            return context.isDeviceProtectedStorage();
        }
    }
}
