package unnamed;

/**
 * Adds no members; it only fixes TypedResultListener to the provided type.
 */
public interface ObjectProvider<T> extends TypedResultListener<T> {}
