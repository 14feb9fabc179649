/*
 * Cancellation handler that disposes the wrapped Disposable whenever onCancel runs, ignoring the
 * cause.
 */
package unnamed;

public final class DisposeOnCancel implements CancelHandler {
    public final Disposable disposable;

    public DisposeOnCancel(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onCancel(Throwable throwable) {
        this.disposable.dispose();
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + this.disposable + "]";
    }
}
