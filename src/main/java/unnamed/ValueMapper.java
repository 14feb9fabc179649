/*
 * Generic single-method interface that turns a value of type T into a U.
 */
package unnamed;

public interface ValueMapper<T, U> {
   U apply(T value);
}
