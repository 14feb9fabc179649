/*
 * Error state of StateModel.State carrying an int code and a possibly null cause.
 */
package unnamed;

public final class StateError extends StateModel.State {
  public final int code;
  public final Throwable cause;

  public StateError(int code, Throwable cause) {
    this.code = code;
    this.cause = cause;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof StateModel.State) {
      StateModel.State that = (StateModel.State) o;
      return code == that.getCode() && (cause == null ? that.getCause() == null : cause.equals(that.getCause()));
    }
    return false;
  }

  @Override
  public int getCode() {
    return code;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = result * 1000003 ^ code;
    result = result * 1000003 ^ (cause == null ? 0 : cause.hashCode());
    return result;
  }

  @Override
  public Throwable getCause() {
    return cause;
  }

  @Override
  public String toString() {
    return "StateError{" +
        "code=" + code +
        ", cause=" + cause +
        '}';
  }
}
