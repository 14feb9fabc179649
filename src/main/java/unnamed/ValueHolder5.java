package unnamed;

/**
 * Unlike ObjectMatcher, the test here is typed by T, not Object.
 */
public interface ValueHolder5<T> {

  /**
   * Gets the value held by the {@link ValueHolder5}.
   * @return The value.
   */
  T getValue();

  /**
   * Tests the specified value.
   * @param value The value to test.
   * @return True if it matches; false otherwise.
   */
  boolean matches(T value);

}
