/*
 * A subclass of DefaultBase that declares no members of its own.
 */
package unnamed;

public class DefaultBase2 extends DefaultBase {}
