/*
 * Static factory that creates a ThemeApplier for a login activity and theme manager through
 * ThemeViewFactory, then passes it through ProvisionChecks.requireProvided before returning it.
 */
package unnamed;

import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.core.theme.ThemeApplier;
import pl.galnovex.core.theme.ThemeManager;

public final class ThemeFactory2 implements Provider2<ThemeApplier> {
    public static ThemeApplier createTheme(LoginActivity activity, ThemeManager themeManager) {
        return ProvisionChecks.requireProvided(ThemeViewFactory.create(activity, themeManager));
    }
}
