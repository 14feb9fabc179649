/*
 * Stops work by id, either with an integer reason or with runtime extras. The three default
 * methods check the id for null and forward to one of these two.
 */
package unnamed;

import androidx.work.WorkerParameters;
import kotlin.jvm.internal.Intrinsics;

public interface WorkStopper {
    void stopWorkWithReason(WorkSpecId id, int reason);

    void stopWorkWithParameters(WorkSpecId id, WorkerParameters.RuntimeExtras params);

    default void stopWork(WorkSpecId workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        // When no reason is given, the fixed value -512 is passed.
        this.stopWorkWithReason(workSpecId, -512);
    }

    default void stopWorkWithFlag(WorkSpecId workSpecId, int reason) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.stopWorkWithReason(workSpecId, reason);
    }

    default void stopWorkWithoutReason(WorkSpecId workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        // Passes null extras, so implementations must accept null here.
        this.stopWorkWithParameters(workSpecId, null);
    }
}
