package unnamed;

/**
 * Adds nothing to Provider3 beyond naming the type.
 */
public interface TypedResultListener<T> extends Provider3<T> {
}
