/*
 * Thin wrapper that returns the layout direction Android's TextUtils derives for a locale.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class LayoutDirectionUtils {
    public LayoutDirectionUtils() {
    }

    public static int getLayoutDirection(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
