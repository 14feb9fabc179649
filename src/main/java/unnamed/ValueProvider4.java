/*
 * Generic supplier contract whose single method returns a value of type T.
 */
package unnamed;

public interface ValueProvider4<T> {
    T get();
}
