/*
 * Interface whose single default method reports open, returning true unless overridden.
 */
package unnamed;

public interface Gate {
    default boolean isOpen() {
        return true;
    }
}
