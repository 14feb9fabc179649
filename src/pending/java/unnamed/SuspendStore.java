/*
 * Three operations on values of type T, each delivering its result through a
 * CoroutineContinuation.
 */
package unnamed;

public interface SuspendStore<T> {
    Object contains(T t, CoroutineContinuation<? super Boolean> continuation);

    Object readAll(CoroutineContinuation<? super UnitResult> continuation);

    Object store(T t, CoroutineContinuation<? super T> continuation);
}
