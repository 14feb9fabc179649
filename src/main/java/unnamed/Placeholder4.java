/*
 * An empty final class with no fields or methods, which cannot be subclassed.
 */
package unnamed;

public final class Placeholder4 {}
