/*
 * Carries the throwable from a failed read together with an id, which is passed to IdHolder with a
 * null second argument; a null throwable is rejected at construction.
 */
package unnamed;

public final class FailureResult<T> extends IdHolder<T> {
    public final Throwable readException;

    public FailureResult(Throwable readException, int id) {
        super(id, null);
        Intrinsics.checkNotNullParameter(readException, "readException");
        this.readException = readException;
    }

    public final Throwable getReadException() {
        return this.readException;
    }
}
