/*
 * Single-waiter slot driven by one AtomicReference with four states. Null means the slot is free,
 * none means it is taken with nothing pending, pending means a signal is waiting, and a
 * CancellableWaiter is a suspended caller. The call order is as follows. matches claims a free
 * slot. lockSuspend parks until unlock signals, or returns at once if a signal is already pending.
 * tryLock consumes a pending signal. getFilters frees the slot.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineLock extends FlowSlot<StateFlowHolder<?>> {
    public final AtomicReference<Object> state = new AtomicReference<>(null);

    public static final AtomicReference getState(CoroutineLock localMap) {
        return localMap.state;
    }

    @Override
    public SuspendContinuation<Unit>[] getFilters(StateFlowHolder<?> flow) {
        // Returns the slot to null so matches can claim it again.
        AtomicReferenceUtils.setValue(this.state, null);
        return EmptyContinuations.EMPTY;
    }

    @Override
    public boolean matches(StateFlowHolder<?> input) {
        // Claims only a free slot. A slot in any non-null state is refused.
        if (AtomicReferenceUtils.getValue(this.state) != null) {
            return false;
        } else {
            AtomicReferenceUtils.setValue(this.state, StateFlows.none());
            return true;
        }
    }

    public final Object lockSuspend(SuspendContinuation<? super Unit> cont) {
        CancellableWaiter cancellableContinuationImpl = new CancellableWaiter(ContinuationIntrinsics.intercepted(cont), 1);
        cancellableContinuationImpl.initCancellability();
        // The CAS succeeds only from none, parking the waiter. If the state is already pending,
        // the CAS fails, and the waiter is resumed at once so the call does not suspend.
        if (!getState(this).compareAndSet(StateFlows.none(), cancellableContinuationImpl)) {
            Result5.Companion resultCompanion = Result5.companion;
            cancellableContinuationImpl.resumeWith(Result5.box(Unit.INSTANCE));
        }

        Object result = cancellableContinuationImpl.getResult();

        if (result == CoroutineSuspended.getCoroutineSuspended()) {
            CoroutineProbes.verifyFrame(cont);
        }

        // Returns the suspended marker when parked, and Unit when resumed immediately.
        return result == CoroutineSuspended.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public final void unlock() {
        Object current;
        AtomicReference ref = this.state;

        // The loop retries because another thread can change the state between the read and the
        // CAS. For example, none can become a waiter before the CAS to pending runs.
        while(true) {
            current = AtomicReferenceUtils.getValue(ref);
            // A free slot, or one already pending, needs no change, so repeated unlocks collapse
            // into one signal.
            if (current == null || current == StateFlows.pending()) {
                return;
            }

            // A waiting continuation is resumed; otherwise the state is marked pending
            if (current != StateFlows.none()) {
                if (this.state.compareAndSet(current, StateFlows.none())) {
                    ((CancellableWaiter)current).resumeWith(Result5.box(Unit.INSTANCE));
                    return;
                }
            } else if (this.state.compareAndSet(current, StateFlows.pending())) {
                return;
            }
        }
    }

    public final boolean tryLock() {
        // Swaps in none and reports whether a signal was pending. checkNotNull throws if the slot
        // was free, so the slot must first be claimed through matches.
        Object previous = this.state.getAndSet(StateFlows.none());
        Intrinsics.checkNotNull(previous);
        return previous == StateFlows.pending();
    }
}
