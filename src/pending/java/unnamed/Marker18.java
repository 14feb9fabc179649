/*
 * Declares an empty interface, annotated with TypeMarker, that has no members.
 */
package unnamed;

@TypeMarker
public interface Marker18 {
}
