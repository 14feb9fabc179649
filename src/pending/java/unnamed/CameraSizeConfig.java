/*
 * Describes camera output sizes: one default Size each for preview, video and photo, plus maps
 * from integer ids to sizes for those and three more groups. create passes the nine values in the
 * same order to AutoValue_CameraSizeConfig. Each lookup helper reads one map and returns null when
 * the id is absent.
 */
package unnamed;

import android.util.Size;

import java.util.Map;

public abstract class CameraSizeConfig {
    public abstract Size previewSize();

    public abstract Map<Integer, Size> previewSizes();

    public abstract Size videoSize();

    public abstract Map<Integer, Size> videoSizes();

    public abstract Size photoSize();

    public abstract Map<Integer, Size> photoSizes();

    public abstract Map<Integer, Size> secondarySizes();

    public abstract Map<Integer, Size> tertiarySizes();

    public abstract Map<Integer, Size> quaternarySizes();

    public Size getPhotoSize(int id) {
        // The int id is boxed to Integer for the map lookup.
        return photoSizes().get(id);
    }

    public Size getVideoSizeByKey(int id) {
        return videoSizes().get(id);
    }

    /**
     * getVideoSizeByKey, getVideoSizeById and getVideoSize read the same videoSizes map with the
     * same key, so they return the same result.
     */
    public Size getVideoSizeById(int id) {
        return videoSizes().get(id);
    }

    public Size getVideoSize(int id) {
        return videoSizes().get(id);
    }

    public Size getQuaternarySize(int id) {
        return quaternarySizes().get(id);
    }

    public Size getTertiarySize(int id) {
        return tertiarySizes().get(id);
    }

    public static CameraSizeConfig create(
            Size previewSize, Map<Integer, Size> previewSizes,
            Size videoSize, Map<Integer, Size> videoSizes,
            Size photoSize, Map<Integer, Size> photoSizes,
            Map<Integer, Size> secondarySizes, Map<Integer, Size> tertiarySizes, Map<Integer, Size> quaternarySizes) {
        return new AutoValue_CameraSizeConfig(previewSize, previewSizes, videoSize, videoSizes,
                photoSize, photoSizes, secondarySizes, tertiarySizes, quaternarySizes);
    }
}
