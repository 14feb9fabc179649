/*
 * A single-method supplier that returns a value of type T.
 */
package unnamed;

public interface ValueGetter<T> {
    T get();
}
