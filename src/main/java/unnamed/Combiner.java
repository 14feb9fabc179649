/*
 * Merges a result into an input and returns a new value of the input type.
 */
package unnamed;

public interface Combiner<TInput, TResult> {
    TInput combine(TInput input, TResult result);
}
