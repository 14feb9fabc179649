package unnamed;

import android.view.Surface;

/**
 * A frame output backed by a {@link Surface}. It must be closed when it is no longer needed.
 */
public interface VideoSurfaceOutput extends FrameOutput, AutoCloseable {

  /** Returns the {@linkplain Surface surface} which frames are rendered to. */
  public Surface getSurface();

  /**
   * Frame events and frame metadata are delivered through separate listeners, set independently.
   */
  public void setFrameListener(FrameListener listener);

  public void setFrameMetadataListener(FrameMetadataListener2 metadataListener);
}
