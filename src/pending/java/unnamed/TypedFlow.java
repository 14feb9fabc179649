/*
 * Flow that restates collect as taking an emitter and a continuation.
 */
package unnamed;

public interface TypedFlow<T> extends Flow<T> {

	@Override
	Object collect(Emitter<? super T> emitter, Continuation<?> continuation);
}
