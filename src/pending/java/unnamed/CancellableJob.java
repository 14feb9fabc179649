/*
 * A cancellable task whose int state, changed only through an atomic field updater, coordinates
 * three callers. onError moves state 0 to 2, interrupts the thread that built the object, then
 * sets 3. cancel moves 0 to 1 and disposes the handle stored by start. If interruption has begun,
 * cancel spins until state 3 and then clears the calling thread's interrupt flag. A state outside
 * the values each method expects throws IllegalStateException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.DisposableHandle;

public final class CancellableJob extends JobAwareTask {
    /**
     * The updater targets _state$volatile by name, so renaming that field breaks this lookup at
     * class load.
     */
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancellableJob.class, "_state$volatile");
    private volatile int _state$volatile;
    public DisposableHandle handle;
    /**
     * Captured at construction, so the interrupt in onError hits whichever thread built this job.
     */
    public final Thread workerThread = Thread.currentThread();

    public CancellableJob() {
    }

    public static final AtomicIntegerFieldUpdater getStateUpdater() {
        return STATE_UPDATER;
    }

    /**
     * Always throws; callers follow it with another throw only because this is typed as returning
     * Void.
     */
    public final Void illegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    @Override // unnamed.JobAwareTask
    public void onError(Throwable error) {
        while (true) {
            // States 1, 2 and 3 mean cancellation or interruption already happened, so a repeated
            // error does nothing.
            int i = getStateUpdater().get(this);
            if (i != 0) {
                if (i != 1 && i != 2 && i != 3) {
                    illegalState(i);
                    throw new KotlinNothingValueException();
                }
                return;
            } else if (getStateUpdater().compareAndSet(this, i, 2)) {
                this.workerThread.interrupt();
                getStateUpdater().set(this, 3);
                return;
            }
        }
    }

    public final void start(ObservedJob nodeJob) {
        // The handle is stored before the state check so a later cancel can dispose it; state 1 at
        // this point throws.
        this.handle = JobHandles.bindSource$default(nodeJob, false, this, 1, null);
        while (true) {
            int i = getStateUpdater().get(this);
            if (i != 0) {
                if (i != 2 && i != 3) {
                    illegalState(i);
                    throw new KotlinNothingValueException();
                }
                return;
            } else if (getStateUpdater().compareAndSet(this, i, 0)) {
                return;
            }
        }
    }

    public final void cancel() {
        while (true) {
            int i = getStateUpdater().get(this);
            if (i != 0) {
                // At state 2 the loop re-reads without acting, spinning until onError publishes 3.
                if (i != 2) {
                    if (i != 3) {
                        illegalState(i);
                        throw new KotlinNothingValueException();
                    }
                    // Clears the pending interrupt delivered by onError, so it does not leak into
                    // later work on the calling thread.
                    Thread.interrupted();
                    return;
                }
            } else if (getStateUpdater().compareAndSet(this, i, 1)) {
                DisposableHandle releasable3 = this.handle;
                if (releasable3 != null) {
                    releasable3.dispose();
                }
                return;
            }
        }
    }

    @Override // unnamed.JobAwareTask
    public boolean shouldRetry() {
        return true;
    }
}
