/*
 * Single-method contract that emits one value, given a continuation, and returns an Object.
 */
package unnamed;

import kotlin.Unit;

public interface Emitter<T> {
    Object emit(T value, Continuation<? super Unit> continuation);
}
