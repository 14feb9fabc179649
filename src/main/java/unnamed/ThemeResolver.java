package unnamed;

import android.content.Context;
import android.util.TypedValue;

import pl.galnovex.automapa.R;
import pl.galnovex.core.theme.Theme;

/**
 * The activity theme (style) of each app theme, and theme attribute lookups.
 */
public final class ThemeResolver {

    public static final ThemeResolver INSTANCE = new ThemeResolver();
    public static final ThemeResolver Companion = INSTANCE;

    private ThemeResolver() {
    }

    public int resolve(Theme.ThemeId themeId) {
        switch (themeId) {
            case NIGHT:
                return R.style.AppTheme_Night;
            case DAY_DARK:
                return R.style.AppTheme_DayDark;
            case DAY_NAVY_BLUE:
                return R.style.AppTheme_DayNavyBlue;
            default:
                return R.style.AppTheme_DayLight;
        }
    }

    public int resolveThemeResId(Theme.ThemeId themeId) {
        return resolve(themeId);
    }

    public int resolveResId(Theme.ThemeId themeId) {
        return resolve(themeId);
    }

    public int resolveValue(Theme.ThemeId themeId) {
        return resolve(themeId);
    }

    /** The value (a colour) of a theme attribute in the context's theme; 0 when it has none. */
    public int resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : 0;
    }
}
