/*
 * Combines FrameOutput with AutoCloseable, so implementations can be used in try-with-resources.
 */
package unnamed;

public interface ManagedResource extends FrameOutput, AutoCloseable {
}
