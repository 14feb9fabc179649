package unnamed;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

public final class OptionalFallback {

  /**
   * Returns this {@code Optional} if it has a value present; otherwise returns an {@code
   * Optional} produced by the supplying function.
   *
   * @param <T> the type of the value
   * @param optional this {@link Optional}
   * @param supplier the supplying function that produces an {@code Optional} to be returned
   * @return returns this {@code Optional} if a value is present; otherwise returns the result
   *     produced by the supplying function
   * @throws NullPointerException if the supplying function is {@code null} or produces a {@code
   *     null} result
   */
  public static <T> Optional<T> or(
      final Optional<T> optional, final Supplier<? extends Optional<? extends T>> supplier) {

    // The supplier is checked even when a value is present, so a null supplier always fails here.
    // A null optional fails on isPresent.
    Objects.requireNonNull(supplier);

    if (optional.isPresent()) {
      return optional;
    } else {
      // Optional is read-only, so an Optional of a subtype can be returned as Optional<T>.
      @SuppressWarnings("unchecked")
      final Optional<T> r = (Optional<T>) supplier.get();
      return Objects.requireNonNull(r);
    }
  }
}
