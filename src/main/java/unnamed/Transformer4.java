package unnamed;

/**
 * Represents a function that accepts one argument and produces a result.
 *
 * @param <P1> the type of the input to the operation
 * @param <R> the type of the result of the operation
 *
 */
public interface Transformer4<P1, R> extends ResultTypeMarker<R>, kotlin.jvm.functions.Function1<P1, R> {

  /**
   * The returned type R is the same R carried by ResultTypeMarker.
   */
  R invoke(P1 p1);

}
