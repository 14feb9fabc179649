package unnamed;

/**
 * Camera output that can zoom.
 *
 */
public interface Zoomable extends FrameOutput  {
    /**
     * Check if zoom is supported
     */
    boolean isZoomSupported();

    /**
     * Get max zoom value
     */
    int getMaxZoom();

}
