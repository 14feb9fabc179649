package unnamed;

/**
 * Marks a generated factory of T; the implementing class hands out T from its static methods.
 */
public interface Provider2<T> {
}
