/*
 * Final class with no members, usable only as a type or marker.
 */
package unnamed;

public final class EmptyMarker17  {

}
