package unnamed;

/**
 * Turns a finished task, successful or not, into the value of the task that follows it.
 */
public interface TaskContinuation<TResult, TContinuationResult> {
    TContinuationResult apply(ProductTask<TResult> task) throws Exception;
}
