/*
 * Abstract cancellation handle: check whether cancellation was requested, or register a callback.
 */
package unnamed;

public abstract class CancellableTask3 {

	public abstract boolean isCancellationRequested();

	public abstract CancellableTask3 register(Runnable toRun);
}
