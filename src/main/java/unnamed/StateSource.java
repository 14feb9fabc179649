/*
 * Declares a releasable source of T values that is consumed through suspending collect callbacks
 * with continuations and exposes a CounterRepository through getFlow.
 */
package unnamed;

import kotlin.Unit;

public interface StateSource<T> extends Releasable {
    <R> Object collectWith(TriFunction<? super SuspendingSource<T>, ? super Boolean, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> continuation);

    Object collect(BiCallback<? super SuspendingEmitter<T>, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super Unit> continuation);

    CounterRepository getFlow();
}
