/*
 * Wraps an Android PointerIcon in an immutable holder. fromSystemIcon gets a system icon for a
 * context and type through the nested factory, and getIcon returns the stored icon typed only as
 * Object.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;

public final class PointerIconHolder {

    public final PointerIcon icon;

    public PointerIconHolder(PointerIcon icon) {
        this.icon = icon;
    }

    public static PointerIconHolder fromSystemIcon(final Context context,
                                                   final int type) {
        return new PointerIconHolder(SystemIconFactory.create(context, type));
    }

    /**
     * Returns the same reference as the public icon field, widened to Object.
     */
    public Object getIcon() {
        return icon;
    }

    public static class SystemIconFactory {

        public static PointerIcon create(final Context context,
                                         final int type) {
            return PointerIcon.getSystemIcon(context, type);
        }
    }
}
