package unnamed;

import pl.galnovex.core.theme.ThemeManager;

public final class ThemeScreenFactory implements ObjectProvider<ThemeViewModel> {
    public static ThemeViewModel create(ThemeManager themeManager, ProviderRegistry providerRegistry) {
        return Providers.wrap(FeatureFactory.createThemeViewModel(themeManager, providerRegistry));
    }
}
