/*
 * Exposes a value of type T alongside a separate isReady flag.
 */
package unnamed;

public interface ValueHolder4<T> {
    T getValue();

    boolean isReady();
}
