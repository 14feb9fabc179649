package unnamed;

import androidx.core.util.Consumer;

/**
 * Each consumer added here should be removed with the matching remove call.
 */
public interface PictureInPictureModeRegistry {
    /**
     * Listener for picture in picture mode changes.
     *
     * @param consumer that will be called with information about picture in picture mode change.
     */
    void addOnPictureInPictureModeChangedListener(Consumer<ConfigChange> consumer);

    /**
     * Removes listener for picture in picture mode changes.
     *
     * @param consumer to be removed.
     */
    void removeOnPictureInPictureModeChangedListener(Consumer<ConfigChange> consumer);
}
