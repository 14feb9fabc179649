/*
 * Declares an empty final class NoOpHolder4 with no members.
 */
package unnamed;

public final class NoOpHolder4 {}
