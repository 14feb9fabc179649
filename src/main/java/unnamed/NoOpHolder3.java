/*
 * An empty, non-final class that declares no members.
 */
package unnamed;

public class NoOpHolder3 {
}
