package unnamed;

/**
 * Marks a native task that may run long (navigation work): the executor counts it as an active
 * task and cancels it when navigation tasks are cancelled.
 */
public interface LongRunningTask {
}
