package unnamed;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Loads a user's avatar into an image view.
 */
public interface AvatarLoader {
    void load(AppCompatImageView view, String avatarId);
}
