/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package unnamed;

public final class EmptyHolderTwo {
}
