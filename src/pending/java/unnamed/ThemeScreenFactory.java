/*
 * Builds a ThemeViewModel through FeatureFactory from the theme manager and provider registry;
 * checkNotNullFromProvides throws on a null result.
 */
package unnamed;

import pl.galnovex.core.theme.ThemeManager;
import dagger.internal.Preconditions;

public final class ThemeScreenFactory implements ObjectProvider<ThemeViewModel> {
    public static ThemeViewModel create(ThemeManager themeManager, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createThemeViewModel(themeManager, providerRegistry));
    }
}
