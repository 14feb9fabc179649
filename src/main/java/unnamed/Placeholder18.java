/*
 * An empty final class with no fields, methods or declared constructors.
 */
package unnamed;

public final class Placeholder18 {}
