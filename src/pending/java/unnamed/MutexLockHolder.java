/*
 * Reusable handle that releases a mutex at most once. release flips the state flag from false to
 * true with compare-and-set, and only the caller that wins unlocks the mutex and gets true. canUse
 * reports true only after that has happened.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MutexLockHolder implements ReusableResource {

    public final MutableFlow mutex;

    public final AtomicFlag3 state;

    public MutexLockHolder(final MutableFlow mutex) {
        Intrinsics.checkNotNullParameter(mutex, "mutex");
        this.mutex = mutex;
        this.state = ReferenceFactory.ofBoolean(false);
    }

    @Override
    public boolean canUse() {
        return state.isSet();
    }

    @Override
    public boolean release() {
        if (state.compareAndSet(false, true)) {
            MutableFlow.Companion.unlock(mutex, null, 1, null);
            return true;
        } else {
            return false;
        }
    }
}
