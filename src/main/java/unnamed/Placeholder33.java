/*
 * Empty final class with no members or behaviour.
 */
package unnamed;

public final class Placeholder33 {}
