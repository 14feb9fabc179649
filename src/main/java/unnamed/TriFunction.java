package unnamed;

/**
 * Function of three arguments that returns an R.
 */
public interface TriFunction<P1, P2, P3, R> extends ResultTypeMarker<R> {
    /**
     * Applies this function to the given arguments.
     *
     * @param p1 the first function argument
     * @param p2 the second function argument
     * @param p3 the third function argument
     * @return the function result
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
