/*
 * Releasable source whose fetch takes a continuation to deliver a value of type T.
 */
package unnamed;

public interface SuspendingSource<T> extends Releasable {

	Object fetch(Continuation<? super T> continuation);
}
