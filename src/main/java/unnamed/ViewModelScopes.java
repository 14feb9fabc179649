/*
 * Gives each ViewModel a single coroutine scope, stored as a closeable under a fixed key so that
 * the ViewModel closes it when cleared. The first call creates the scope through SchedulerFactory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelScopes {

    private static final String JOB_KEY = "androidx.lifecycle.viewmodel.internal"
            + ".ViewModelCoroutineScope.JOB_KEY";
    public static final Object lock = new Object();

    /**
     * Returns the coroutine scope stored in {@code store}, creating and registering it on first use.
     */
    public static CoroutineScope getViewModelScope(ViewModel store) {
        Intrinsics.checkNotNullParameter(store, "<this>");
        CoroutineScopeCloser scope;
        // The shared lock makes the lookup and the registration one step, so two threads calling
        // at once get the same scope instead of creating two.
        synchronized (lock) {
            scope = (CoroutineScopeCloser) store.getCloseable(JOB_KEY);
            if (scope == null) {
                scope = SchedulerFactory.createScheduler();
                store.addCloseable(JOB_KEY, scope);
            }
        }
        return scope;
    }
}
