/*
 * Callback with success and error paths, plus a check whether a Throwable is recoverable.
 */
package unnamed;

public interface SingleCallback<T> {
	boolean isRecoverable(Throwable ex);

	void onError(Throwable error);

	void onSuccess(T value);
}
