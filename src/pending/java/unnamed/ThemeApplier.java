package unnamed;

import android.app.Activity;

import pl.galnovex.common.AppBase;

/**
 * Puts the current app theme (day or night) on an activity. It has to run before the activity's
 * views are built, that is before super.onCreate.
 */
public final class ThemeApplier {

    public static void apply(Activity activity) {
        activity.setTheme(AppBase.getAppComponent().getThemeManager().getThemeResId());
    }
}
