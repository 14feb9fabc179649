/*
 * Builds a Media3 DrmSessionManager for a given PlaybackItem.
 */
package unnamed;

public interface DrmSessionFactory {
    androidx.media3.exoplayer.drm.DrmSessionManager createSessionManager(PlaybackItem item);
}
