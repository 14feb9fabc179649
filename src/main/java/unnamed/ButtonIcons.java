package unnamed;

import android.widget.TextView;

/**
 * Puts an icon on a button's leading side: left, or right in right-to-left layouts.
 */
public final class ButtonIcons {

    public static void set(TextView button, int iconResId) {
        button.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
    }

    public static void setRtl(TextView button, int iconResId) {
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconResId, 0);
    }
}
