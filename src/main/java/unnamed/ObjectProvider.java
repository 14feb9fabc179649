package unnamed;

/**
 * Adds no members; it marks a generated factory of T, which hands out T from its static methods.
 */
public interface ObjectProvider<T> {}
