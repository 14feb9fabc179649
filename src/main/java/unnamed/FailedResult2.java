/*
 * Holds a failure as an IdHolder that carries the causing Throwable; a null exception is rejected
 * in the constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FailedResult2<T> extends IdHolder<T> {
    public final Throwable exception;

    public FailedResult2(Throwable exception) {
        // Every failed result passes Integer.MAX_VALUE and null to IdHolder, whatever the
        // exception.
        super(Integer.MAX_VALUE, null);
        Intrinsics.checkNotNullParameter(exception, "finalException");
        this.exception = exception;
    }

    public final Throwable getException() {
        return exception;
    }
}
