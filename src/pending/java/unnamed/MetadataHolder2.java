/*
 * FrameOutput that also exposes capture metadata through a CaptureResultReader.
 */
package unnamed;

public interface MetadataHolder2 extends FrameOutput {
    CaptureResultReader getMetadata();
}
