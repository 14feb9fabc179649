/*
 * Wraps a Dispatcher3 so that each of its four calls runs under one lock owned by the wrapper.
 * Calls through the same wrapper from different threads therefore never overlap in the delegate,
 * and each returns the delegate's result unchanged.
 */
package unnamed;

import androidx.work.impl.model.WorkGenerationalId;
import java.util.List;

final public class SynchronizedWorkDao implements Dispatcher3 {


    public final Dispatcher3 delegate;
    public final Object lock;

    public SynchronizedWorkDao(Dispatcher3 delegate) {
        this.delegate = delegate;
        // The lock is private to each wrapper, so two wrappers around the same delegate do not
        // exclude each other, and direct calls on the delegate bypass it.
        this.lock = new Object();
    }

    @Override
    public WorkSpecId send(WorkGenerationalId id) {
        synchronized (lock) {
            return delegate.send(id);
        }
    }

    @Override
    public boolean canHandle(WorkGenerationalId id) {
        synchronized (lock) {
            return delegate.canHandle(id);
        }
    }

    @Override
    public WorkSpecId execute(WorkGenerationalId id) {
        synchronized (lock) {
            return delegate.execute(id);
        }
    }

    @Override
    public List<WorkSpecId> remove(String workSpecId) {
        synchronized (lock) {
            return delegate.remove(workSpecId);
        }
    }

}
