package unnamed;

/**
 * Marker interface parameterized by a result type.
 *
 * @param <R> the result type
 */
public interface ResultTypeMarker<R> {
}
