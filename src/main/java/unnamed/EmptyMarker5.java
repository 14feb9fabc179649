/*
 * Declares an empty final class that has no members, fields or behaviour.
 */
package unnamed;

public final class EmptyMarker5 {
}
