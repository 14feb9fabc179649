/*
 * Failed check on a value that decides in get() how to report the failure, according to its
 * LogLevel. The constructor builds, but does not throw, a WindowStrictModeException whose message
 * comes from formatMessage. get() throws that exception in STRICT mode and logs the formatted
 * message in LOG mode. It returns null in LOG and QUIET modes. withCondition returns this same
 * failed result, so further checks in a chain have no effect.
 */
package unnamed;

import androidx.window.core.WindowStrictModeException;

import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FailedResult<T> extends Result2<T> {
    public final T value;
    public final String tag;
    public final String message;
    public final StringPairCallback logger;
    public final LogLevel verificationMode;
    public final WindowStrictModeException exception;

    public FailedResult(T value, String tag, String message, StringPairCallback logger, LogLevel verificationMode) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(verificationMode, "verificationMode");
        this.value = value;
        this.tag = tag;
        this.message = message;
        this.logger = logger;
        this.verificationMode = verificationMode;
        WindowStrictModeException exception = new WindowStrictModeException(this.formatMessage(value, message));
        StackTraceElement[] stackTrace = exception.getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "stackTrace");
        // Drop the two topmost frames from the trace
        exception.setStackTrace((StackTraceElement[])((Collection)ArrayOps.drop(stackTrace, 2)).toArray(new StackTraceElement[0]));
        this.exception = exception;
    }

    @Override
    public T get() {
        LogLevel mode = this.verificationMode;
        switch (mode) {
            case STRICT:
                // sneakyThrow lets the stored exception leave a method that has no throws clause,
                // whatever its type.
                throw sneakyThrow(this.exception);
            case LOG:
                this.logger.onStringPair(this.tag, this.formatMessage(this.value, this.message));
                // falls through
            case QUIET:
                return (T) null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Result2<T> withCondition(String message, Transformer4<? super T, Boolean> condition) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(condition, "condition");
        // The condition is never evaluated on a failed result.
        return this;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
