/*
 * Declares an empty final class with no members or behaviour.
 */
package unnamed;

public final class EmptyMarker20 {
}
