package unnamed;

/**
 * Receives a value.
 *
 * @param <T> The type of the value.
 */
public interface ResultCallback12<T> {

  /**
   * Called with the value.
   *
   * @param result The value.
   */
  void onResult(T result);
}
