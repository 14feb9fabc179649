/*
 * A callback interface that receives the timestamps of a rendered frame together with its Media3
 * Format and its platform MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

/**
 * Listener for media frames.
 */
public interface FrameMetadataListener {

  void onFrameRendered(long presentationTimeUs, long releaseTimeNs, androidx.media3.common.Format format, MediaFormat mediaFormat);
}
