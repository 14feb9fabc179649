package unnamed;

/**
 * A camera frame output: the common parent of the camera output and session types.
 */
public interface FrameOutput {
}
