/*
 * Exposes an integer type code through a single getType method.
 */
package unnamed;

public interface Typed {
    int getType();
}
