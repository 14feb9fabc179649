/*
 * Declares a final class with no members, fields or state.
 */
package unnamed;

public final class EmptyHolder28 {

}
