package pl.galnovex.core.util.lambda;

/**
 * Function taking five values and returning a result.
 */
public interface Function5<A, B, C, D, E, R> {
    R apply(A a, B b, C c, D d, E e);
}
