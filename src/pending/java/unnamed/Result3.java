package unnamed;

public abstract class Result3 {

  /** Status of an execution. */
  public enum Status {
    // The execution succeeded.
    OK,

    // The execution failed with a transient error.
    TRANSIENT_ERROR,

    // The execution failed with a fatal error.
    FATAL_ERROR,

    // The payload was considered invalid.
    INVALID_PAYLOAD
  }

  /** Status that represents the result. */
  public abstract Status getStatus();

  /** The delay carried by this result; -1 for error results. */
  public abstract long getRetryDelay();

  /**
   * The argument becomes the retry delay of an OK result; the error factories always carry -1.
   */
  public static Result3 ok(long getRetryDelay) {
    return new Result3Impl(Status.OK, getRetryDelay);
  }

  public static Result3 transientError() {
    return new Result3Impl(Status.TRANSIENT_ERROR, -1L);
  }

  public static Result3 fatalError() {
    return new Result3Impl(Status.FATAL_ERROR, -1L);
  }

  public static Result3 invalidPayload() {
    return new Result3Impl(Status.INVALID_PAYLOAD, -1L);
  }
}
