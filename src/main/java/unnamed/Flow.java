/*
 * Stream whose collect call pushes each value into the given emitter, coroutine-style.
 */
package unnamed;

import kotlin.Unit;

public interface Flow<T> {
   Object collect(Emitter<? super T> collector, Continuation<? super Unit> continuation);
}
