/*
 * Static helper that builds a new ThemeApplier from a login activity and a theme manager on each
 * call.
 */
package unnamed;

import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.core.theme.ThemeApplier;
import pl.galnovex.core.theme.ThemeManager;

public abstract class ThemeViewFactory {

    static public ThemeApplier create(LoginActivity loginActivity, ThemeManager themeManager) {
        return new ThemeApplier(loginActivity, themeManager);
    }

}
