/*
 * Extends Placeholder17 without adding or overriding anything, inheriting all its behavior.
 */
package unnamed;

public class Placeholder17Extension extends Placeholder17 {}
