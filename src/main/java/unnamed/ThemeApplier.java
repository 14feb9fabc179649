package unnamed;

import android.content.Context;

import pl.galnovex.common.AppBase;

/**
 * Puts the current app theme (day or night) on an activity (or a service). It has to run before the activity's
 * views are built, that is before super.onCreate.
 */
public final class ThemeApplier {

    public static void apply(Context context) {
        context.setTheme(AppBase.getAppComponent().getThemeManager().getThemeResId());
    }
}
