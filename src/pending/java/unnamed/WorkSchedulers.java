/*
 * Creates the platform job scheduler and hands eligible work specs from the WorkDatabase to a list
 * of schedulers. schedule reads and time-stamps the specs inside one transaction. It then gives
 * eligible specs to schedulers that report canSchedule, and partially completed work to those that
 * do not. attachListener repeats this on the given executor each time the registrar reports a work
 * spec, after cancelling that spec in every scheduler.
 */
package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.List;
import java.util.concurrent.Executor;

public class WorkSchedulers
{
    public static final String TAG;
    
    static {
        TAG = Logger.tagWithPrefix("Schedulers");
    }
    
    public static Scheduler4 createSystemJobScheduler(final Context context, final WorkDatabase workDatabase, final Configuration configuration) {
        final Scheduler4 systemJobScheduler = new SystemJobScheduler(context, workDatabase, configuration);
        ComponentEnabler.setComponentEnabled(context, SystemJobService.class, true);
        Logger.get().debug(WorkSchedulers.TAG, "Created SystemJobScheduler and enabled SystemJobService");
        return systemJobScheduler;
    }
    
    public static void schedule(final Configuration configuration, final WorkDatabase workDatabase, final List<Scheduler4> list) {
        // A null or empty scheduler list means nothing is read or written.
        if (list != null && list.size() != 0) {
            final WorkSpecDao workSpecDao = workDatabase.workSpecDao();
            // The reads and timestamp writes share one transaction. If any step throws,
            // setTransactionSuccessful is skipped and endTransaction does not commit.
            workDatabase.beginTransaction();
            List<WorkSpec> allEligibleWorkSpecs;
            List<WorkSpec> eligibleWorkSpecs;
            List<WorkSpec> partiallyCompletedWork;
            try {
                allEligibleWorkSpecs = workSpecDao.getAllEligibleWorkSpecs();
                markScheduled(workSpecDao, configuration.getClock(), allEligibleWorkSpecs);
                // The number of specs returned here is limited by
                // configuration.getMaxSchedulerLimit().
                eligibleWorkSpecs = workSpecDao.getEligibleWorkSpecs(configuration.getMaxSchedulerLimit());
                markScheduled(workSpecDao, configuration.getClock(), eligibleWorkSpecs);
                if (allEligibleWorkSpecs != null) {
                    // The combined list holds the limited specs first and then all of
                    // allEligibleWorkSpecs. This changes the list the DAO returned.
                    eligibleWorkSpecs.addAll(allEligibleWorkSpecs);
                }
                // 200 is passed as the limit for partially completed work.
                partiallyCompletedWork = workSpecDao.getPartiallyCompletedWork(200);
                workDatabase.setTransactionSuccessful();
            }
            finally {
                workDatabase.endTransaction();
            }
            // Every scheduler that can schedule gets the same array.
            if (eligibleWorkSpecs.size() > 0) {
                final WorkSpec[] array = eligibleWorkSpecs.toArray(new WorkSpec[eligibleWorkSpecs.size()]);
                for (final Scheduler4 scheduler : list) {
                    if (scheduler.canSchedule()) {
                        scheduler.schedule(array);
                    }
                }
            }
            if (partiallyCompletedWork.size() > 0) {
                final WorkSpec[] array2 = partiallyCompletedWork.toArray(new WorkSpec[partiallyCompletedWork.size()]);
                for (final Scheduler4 scheduler2 : list) {
                    // The opposite test: only schedulers that report they cannot schedule receive
                    // the partially completed work.
                    if (!scheduler2.canSchedule()) {
                        scheduler2.schedule(array2);
                    }
                }
            }
        }
    }
    
    public static void markScheduled(final WorkSpecDao workSpecDao, final Clock clock, final List<WorkSpec> list) {
        if (list.size() > 0) {
            // The clock is read once, so every spec in the batch gets the same lastEnqueuedTime.
            final long currentTimeMillis = clock.currentTimeMillis();
            for (final WorkSpec workSpec : list) {
                workSpecDao.setLastEnqueuedTime(workSpec.id, currentTimeMillis);
            }
        }
    }
    
    public static void attachListener(final List<Scheduler4> list, final ListenerRegistrar listenerRegistrar, final Executor executor, final WorkDatabase workDatabase, final Configuration configuration) {
        // The second listener argument is ignored. The work runs on the executor, not on the
        // caller's thread.
        listenerRegistrar.addListener((workSpecId, fromInner) -> executor.execute(() -> {
            for (final Scheduler4 scheduler : list) {
                scheduler.cancel(workSpecId.getWorkSpecId());
            }
            // Cancelling first lets schedule hand out the currently eligible specs again from a
            // cleared state.
            schedule(configuration, workDatabase, list);
        }));
    }
}
