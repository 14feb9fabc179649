/*
 * Source that also emits values through a suspending call taking a continuation.
 */
package unnamed;

import kotlin.Unit;

public interface SuspendingEmitter<T> extends SuspendingSource<T> {

    Object emit(T paramT, Continuation<? super Unit> paramContinuation);
}
