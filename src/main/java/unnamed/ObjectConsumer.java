/*
 * Single-method sink that receives one object of any type.
 */
package unnamed;

public interface ObjectConsumer {
    void accept(Object dataCompat);
}
