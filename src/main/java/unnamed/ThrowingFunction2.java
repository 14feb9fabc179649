/*
 * Function whose apply may throw an exception of the declared type TException.
 */
package unnamed;

public interface ThrowingFunction2<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
