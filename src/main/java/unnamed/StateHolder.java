package unnamed;

import io.reactivex.Observable;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * A boolean state that starts as false. New subscribers get the latest value.
 */
public final class StateHolder {
    public final BehaviorSubject<Boolean> state;

    public StateHolder() {
        BehaviorSubject<Boolean> createDefault = BehaviorSubject.createDefault(false);
        Intrinsics.checkNotNullExpressionValue(createDefault, "createDefault(...)");
        this.state = createDefault;
    }

    public final Observable<Boolean> getState() {
        return this.state;
    }

    /**
     * The state as a lock: true while locked. Unlike a thread lock, any thread may unlock it, and
     * unlocking an open lock does nothing.
     */
    public final Lock getLock() {
        return new Lock();
    }

    public final class Lock {
        public void lock() {
            state.onNext(true);
        }

        public void unlock() {
            state.onNext(false);
        }

        public boolean isLocked() {
            return Boolean.TRUE.equals(state.getValue());
        }
    }
}
