/*
 * Holds a value that is present and answers every optional query with it. Both or overloads return
 * the held value and ignore the fallback, after passing it to a Preconditions3 check.
 */
package unnamed;

public final class Present<T> extends OptionalValue<T> {
  public final T reference;

  public Present(T reference) {
    this.reference = reference;
  }

  @Override public boolean isPresent() {
    return true;
  }

  @Override public T get() {
    return reference;
  }

  @Override public T or(T defaultValue) {
    Preconditions3.checkNotNull(
        defaultValue, "use Optional.orNull() instead of Optional.or(null)");
    return reference;
  }

  @Override public T or(ValueProvider4<? extends T> supplier) {
    Preconditions3.requireNonNull(supplier);
    return reference;
  }

  @Override public T orNull() {
    return reference;
  }

  @Override public boolean equals(Object object) {
    if (object instanceof Present) {
      Present<?> other = (Present<?>) object;
      // Equality defers to the held values, so two Present objects holding equal references are
      // equal; a null reference makes equals and hashCode throw NullPointerException.
      return reference.equals(other.reference);
    }
    return false;
  }

  @Override public int hashCode() {
    return 0x598df91c + reference.hashCode();
  }

  @Override public String toString() {
    return "Optional.of(" + reference + ")";
  }
}
