/*
 * Interface for objects that report a single integer position.
 */
package unnamed;

public interface HasPosition {
    int getPosition();
}
