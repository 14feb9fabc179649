/*
 * Calls an operation repeatedly, up to a bounded number of times. After each call, a combiner
 * turns the previous input and the new result into the next input, and a null from the combiner
 * stops the loop early. The result of the last call is returned. An exception from the operation
 * ends everything at once and reaches the caller.
 */
package unnamed;

public final class RetryUtil {

    public static <TInput, TResult, TException extends Throwable> TResult retryUntil(int retries, TInput initial,
                                                                                    ThrowingFunction2<TInput, TResult, TException> operation,
                                                                                    Combiner<TInput, TResult> combine) throws TException {
        TResult result;
        // When retries is zero or negative, the operation runs once and the combiner is never
        // called.
        if (retries < 1) {
            return operation.apply(initial);
        }
        // With retries = 3 the loop runs at most three times: the counter goes 2, 1, 0, and the
        // loop exits when it reaches 0.
        do {
            result = operation.apply(initial);
            initial = combine.combine(initial, result);
            if (initial == null) {
                return result;
            }
        } while (--retries >= 1);
        return result;
    }
}
