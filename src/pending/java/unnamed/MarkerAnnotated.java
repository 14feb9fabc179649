/*
 * Interface with no members that carries the Marker annotation.
 */
package unnamed;

@Marker
public interface MarkerAnnotated {
}
