/*
 * Subclass of DefaultBase2 that adds no members and inherits all its behavior.
 */
package unnamed;

public class Placeholder17 extends DefaultBase2 {
}
