/*
 * Marker interface that adds nothing beyond what FrameOutput declares.
 */
package unnamed;

public interface ExtendableFrameOutput extends FrameOutput {}
