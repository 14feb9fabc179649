/*
 * Empty interface carrying the TypeMarker annotation; it only tags the types that implement it.
 */
package unnamed;

@TypeMarker
public interface Marker8 {
}
