package unnamed;

import pl.galnovex.core.theme.Theme;

/**
 * The dialog style that goes with each app theme.
 */
public final class ThemeStyles {

    public static int styleFor(Theme.ThemeId themeId) {
        return themeId == Theme.ThemeId.NIGHT ? R.style.CbAlertDialog_Night : R.style.CbAlertDialog_Day;
    }

    private ThemeStyles() {
    }
}
