/*
 * Single-method callback interface that receives one value of type T.
 */
package unnamed;

public interface Sink2<T> {
    void accept(T t);
}
