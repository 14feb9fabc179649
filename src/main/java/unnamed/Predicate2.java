package unnamed;

/**
 * An interface representing a predicate, which is a functional interface
 * that accepts an input argument and returns a boolean value.
 *
 * @param <T> The type of the input argument.
 */
public interface Predicate2<T> {

    /**
     * Evaluates this predicate on the given input argument.
     *
     * @param t The input argument.
     * @return <tt>true</tt> if the input argument matches the predicate,
     * otherwise <tt>false</tt>.
     */
    boolean apply(T t);
}
