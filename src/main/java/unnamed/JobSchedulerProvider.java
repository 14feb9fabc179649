/*
 * Turns a given JobScheduler into a view limited to the WorkManager system job scheduler
 * namespace, through one shared instance. A null input or a null namespaced result fails the
 * Intrinsics checks.
 */
package unnamed;

import android.app.job.JobScheduler;
import kotlin.jvm.internal.Intrinsics;

public final class JobSchedulerProvider {
    public static final JobSchedulerProvider instance = new JobSchedulerProvider();

    public final JobScheduler getNamespacedScheduler(JobScheduler jobScheduler) {
        Intrinsics.checkNotNullParameter(jobScheduler, "jobScheduler");
        // JobScheduler.forNamespace exists only from Android API level 34, so callers must guard
        // older devices.
        JobScheduler forNamespace = jobScheduler.forNamespace("androidx.work.systemjobscheduler");
        Intrinsics.checkNotNullExpressionValue(forNamespace, "jobScheduler.forNamespace(WORKMANAGER_NAMESPACE)");
        return forNamespace;
    }
}
