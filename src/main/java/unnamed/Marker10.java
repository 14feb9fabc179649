/*
 * Marker interface with no members; implementing it adds nothing to implement.
 */
package unnamed;

public interface Marker10 {

}
