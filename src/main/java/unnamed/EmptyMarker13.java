/*
 * Final class with no fields or methods, carrying no state or behavior.
 */
package unnamed;

public final class EmptyMarker13 {
}
