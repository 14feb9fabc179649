/*
 * Declares a single-method contract for types that report an integer count.
 */
package unnamed;

public interface Countable {
    int count();
}
