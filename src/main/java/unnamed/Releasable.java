/*
 * An interface for objects that expose a single close method.
 */
package unnamed;

public interface Releasable {
    void close();
}
