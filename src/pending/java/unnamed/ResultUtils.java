/*
 * Converts between completion wrappers and boxed Result5 values. wrapResult turns a
 * CompletionWrapper into a boxed failure carrying its exception and boxes anything else as it is.
 * asResult and asFailureResult wrap a failed result's exception in a new CompletionWrapper and
 * return successful values unchanged.
 */
package unnamed;

public final class ResultUtils {
    public static final <T> Object wrapResult(Object result, Continuation<? super T> continuation) {
        if (result instanceof CompletionWrapper) {
            Result5.Companion companion = Result5.Companion;
            Throwable exception = ((CompletionWrapper) result).exception;
            return Result5.box(ResultKt.failure(exception));
        }
        return Result5.box(result);
    }

    public static final <T> Object asResult(final Object result) {
        Throwable throwable = Result5.exceptionOrNull(result);
        return throwable == null ? result : new CompletionWrapper(throwable, false, 2, null);
    }

    public static final <T> Object asFailureResult(Object result, CancellableContinuation2<?> continuation) {
        Throwable throwable = Result5.exceptionOrNull(result);
        return throwable == null ? result : new CompletionWrapper(throwable, false, 2, null);
    }
}
