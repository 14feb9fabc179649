package unnamed;

/**
 * Turns the result of a successful task into the task that follows it.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {
    ProductTask<TContinuationResult> apply(TResult result) throws Exception;
}
