/*
 * Generic supplier: get returns a value of type T when asked.
 */
package unnamed;

public interface Provider5<T> {
    T get();
}
