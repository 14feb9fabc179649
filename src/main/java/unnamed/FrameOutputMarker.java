package unnamed;

/**
 * Adds no members to FrameOutput and serves only as a distinct type.
 */
public interface FrameOutputMarker extends FrameOutput {

    // no methods
}
