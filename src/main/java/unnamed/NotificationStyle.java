package unnamed;

import android.content.res.TypedArray;

import pl.galnovex.common.AppBase;

/**
 * Colours of the system notification style, for notifications drawn with custom views.
 */
public final class NotificationStyle {

    /** Text colour of the system notification title, or null when the style gives none. */
    public static Integer getTextColor() {
        TypedArray array = AppBase.getAppCtx().obtainStyledAttributes(android.R.style.TextAppearance_Material_Notification_Title,
                new int[]{android.R.attr.textColor});
        try {
            return array.hasValue(0) ? Integer.valueOf(array.getColor(0, 0)) : null;
        } finally {
            array.recycle();
        }
    }
}
