/*
 * Declares a generic interface over N that has no members.
 */
package unnamed;

public interface Keyed<N> {
}
