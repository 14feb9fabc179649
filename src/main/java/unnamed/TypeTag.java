/*
 * Empty generic marker interface with a single type parameter and no methods.
 */
package unnamed;

public interface TypeTag<T> {
}
