/*
 * Builds Theme objects whose colors come from an int array resource. The day theme follows the
 * user's choice in the default SharedPreferences, mapped through DayThemeLookup, and the night
 * theme is fixed. Each call creates a new SimpleTheme.
 */
package pl.galnovex.core.theme;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import unnamed.IntArrayAccessor;
import unnamed.LabelProvider;
import unnamed.ThemeResIds;

public class ThemeProvider {

    public Context context;
    public DayThemeLookup lookup;

    public ThemeProvider(Context context) {
        // The application context is kept so the provider holds no Activity; DayThemeLookup gets
        // the original context only to resolve strings in its constructor.
        this.context = context.getApplicationContext();
        this.lookup = new DayThemeLookup(context);
    }

    public Theme getDayTheme() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        LabelProvider labelProvider = new LabelProvider(this.context);
        String string = preferences.getString(labelProvider.getLabels().getKey(), labelProvider.getLabels().getDefaultValue());
        int resId = this.lookup.getResId(string);
        return buildTheme(this.lookup.getThemeId(string), resId);
    }

    public Theme getNightTheme() {
        return buildTheme(Theme.ThemeId.NIGHT, ThemeResIds.NIGHT);
    }

    public final Theme buildTheme(Theme.ThemeId themeId, int arrayResId) {
        return new SimpleTheme(themeId, new IntArrayAccessor(this.context.getResources().getIntArray(arrayResId)));
    }
}
