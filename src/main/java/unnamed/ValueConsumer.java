package unnamed;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface ValueConsumer<T> {
  /** Consumes a value. */
  void accept(T value);
}
