/*
 * Callback interface that takes one value of type T and returns nothing.
 */
package unnamed;

public interface ValueConsumer3<T> {
    void accept(T value);
}
