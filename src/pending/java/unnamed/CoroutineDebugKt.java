/*
 * Resolves, at class load, two class names used for coroutine stack trace handling, plus a
 * captured stack trace element. If looking up a canonical name throws, the failure is held in an
 * Outcome and a literal name is used.
 */
package unnamed;

public final class CoroutineDebugKt {
    /**
     * This is evaluated once, during class initialization.
     */
    public static final StackTraceElement creationStackTraceElement = new StackTraceProvider().getStackTraceElement();
    public static final String baseContinuationClassName;
    public static final String stackTraceRecoveryClassName;

    static {
        Object result;
        try {
            Outcome.Companion companion = Outcome.Companion;
            result = Outcome.of(BaseContinuationImpl.class.getCanonicalName());
        } catch (Throwable e) {
            Outcome.Companion companion = Outcome.Companion;
            result = Outcome.of(OutcomeKt.createFailure(e));
        }
        // When the Outcome holds a failure, the literal name replaces it; otherwise the successful
        // Outcome value is cast to String.
        baseContinuationClassName = (String) (Outcome.exceptionOrNull(result) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : result);
        Object recoveryResult;
        try {
            recoveryResult = Outcome.of(CoroutineDebugKt.class.getCanonicalName());
        } catch (Throwable e) {
            Outcome.Companion companion = Outcome.Companion;
            recoveryResult = Outcome.of(OutcomeKt.createFailure(e));
        }
        // Same fallback as above, applied to this class's own canonical name.
        stackTraceRecoveryClassName = (String) (Outcome.exceptionOrNull(recoveryResult) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryResult);
    }

    /**
     * Returns its argument unchanged, with its exact throwable type kept.
     */
    public static final <E extends Throwable> E passThrough(E e) {
        return e;
    }
}
