/*
 * Shows one user in a toast layout: the name goes into a text view and the avatar into an image
 * view through an AvatarLoader. The user and the loader may be set in either order, because both
 * setters call loadAvatar, which loads only once both are present; setting either again loads the
 * avatar again.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import pl.galnovex.automapa.R;

/**
 * The toast view that shows a user: the avatar and the name.
 */
public final class UserToastView {
    private final View view;
    private final AppCompatImageView avatar;
    private final TextView name;
    private RadioUser user;
    private AvatarLoader avatarLoader;

    private UserToastView(View view) {
        this.view = view;
        this.avatar = view.findViewById(R.id.cb_user_toast_avatar);
        this.name = view.findViewById(R.id.cb_user_toast_name);
    }

    public static UserToastView inflate(LayoutInflater inflater) {
        // Inflated with a null root, so the view is not attached to any parent.
        return new UserToastView(inflater.inflate(R.layout.cb_user_toast, null));
    }

    public View getView() {
        return view;
    }

    /** Takes the background and text colours of the theme. */
    public void setTheme(Resources.Theme theme) {
        // Index 0 is read as the background and index 1 as the text colour, following this array's
        // order; opaque black and opaque white are the fallbacks when the theme gives no value.
        final TypedArray colors = theme.obtainStyledAttributes(new int[] { android.R.attr.colorBackground, android.R.attr.textColorPrimary });
        view.setBackgroundColor(colors.getColor(0, 0xff000000));
        name.setTextColor(colors.getColor(1, 0xffffffff));
        colors.recycle();
    }

    public void setUser(RadioUser user) {
        this.user = user;
        // The user must not be null, since its name is read before any check.
        name.setText(user.getName());
        loadAvatar();
    }

    public void setAvatarLoader(AvatarLoader avatarLoader) {
        this.avatarLoader = avatarLoader;
        loadAvatar();
    }

    private void loadAvatar() {
        if (user != null && avatarLoader != null) {
            avatarLoader.load(avatar, user.getAvatarId());
        }
    }
}
